// Stand-in for the app's bundled API JavaScript (api_js.zip), entry script: a plain Node HTTP server
// on 127.0.0.1:9600 answering every endpoint the app calls from the catalogue in catalogue.js, plus
// the audio files its /song/url answers point at and one stub-only call, /login/qr/scan, playing the
// phone that scans a login QR code. Run by the JNI stand-in (stubs/jni) as `node main.js`.
'use strict';
const http = require('http');
const crypto = require('crypto');
const cat = require('./catalogue');
const media = require('./media');

const PORT = Number(process.env.MUSIC_API_PORT || 9600);
const BASE = 'http://127.0.0.1:' + PORT;
const SERVICE = 'music-api-stand-in';
const SECRET = 'music-api-stand-in token key';
const TOKEN_TTL = 30 * 86400;
const QR_TTL = Number(process.env.QR_TTL_SECONDS || 180) * 1000;

const now = () => Math.floor(Date.now() / 1000);
const pad = (n) => String(n).padStart(2, '0');
const day = (d) => d.getFullYear() + '-' + pad(d.getMonth() + 1) + '-' + pad(d.getDate());
const time = (sec) => {
  const d = new Date(sec * 1000);
  return day(d) + ' ' + pad(d.getHours()) + ':' + pad(d.getMinutes()) + ':' + pad(d.getSeconds());
};
const ok = (data, extra) => [200, Object.assign({ status: 1, error_code: 0, data }, extra)];
const fail = (code, errorCode, msg) => [code, { status: 0, error_code: errorCode, error_msg: msg, data: [] }];
const words = (s) => String(s || '').toLowerCase().split(/\s+/).filter(Boolean);
const matches = (text, q) => words(q).every((w) => text.toLowerCase().includes(w));
const heat = (s) => s.heat + s.plays * 50;
const avatar = (u) => media.cover('user' + u.userid);

// ---- login state: signed tokens (valid across restarts), daily VIP claims, QR keys ----
const sign = (userid, issued) => crypto.createHmac('sha256', SECRET).update(userid + ':' + issued).digest('hex').slice(0, 56);
const issueToken = (u) => now().toString(16).padStart(8, '0') + sign(u.userid, now());
function session(q) {
  let token = q.token, userid = q.userid;
  for (const part of String(q.cookie || '').split(';')) {
    const [k, v] = part.split('=').map((x) => (x || '').trim());
    if (k === 'token') token = v;
    if (k === 'userid') userid = v;
  }
  if (!token || !userid || token.length !== 64) return null;
  const issued = parseInt(token.slice(0, 8), 16);
  if (sign(userid, issued) !== token.slice(8) || now() > issued + TOKEN_TTL) return null;
  const u = cat.userById(userid);
  return u ? { user: u, token, issued } : null;
}
const vips = new Map(); // userid -> { day, begin, end }
const vipOf = (u) => { const v = vips.get(u.userid); return v && v.end > now() ? v : null; };
const qrKeys = new Map(); // key -> { created, userid, confirmed }

// The account block of a login / token refresh / QR success (the updateToken Data shape).
function account(s) {
  const u = s.user, v = vipOf(u), vt = (x) => (v ? time(x) : '');
  return {
    userid: u.userid, username: u.username, nickname: u.nickname, pic: avatar(u), token: s.token,
    t_expire_time: s.issued + TOKEN_TTL, servertime: time(now()), totp_server_timestamp: now(),
    reg_time: time(u.reg_time), birthday: u.birthday, birthday_mmdd: u.birthday.slice(5).replace('-', ''), sex: u.gender,
    is_vip: v ? 1 : 0, vip_type: v ? 1 : 0, vip_token: v ? cat.md5(s.token + v.day) : '',
    vip_begin_time: vt(v && v.begin), vip_end_time: vt(v && v.end),
    su_vip_begin_time: vt(v && v.begin), su_vip_end_time: vt(v && v.end), su_vip_y_endtime: '', su_vip_clearday: '',
    m_type: 0, m_is_old: 0, m_begin_time: '', m_end_time: '', y_type: 0, user_y_type: 0, user_type: 0,
    listen_type: 0, listen_begin_time: '', listen_end_time: '', roam_type: 0, roam_begin_time: '', roam_end_time: '',
    roam_list: {}, bookvip_valid: 0, bookvip_end_time: '', exp: u.p_grade * 100, score: u.p_grade * 10,
    qq: 0, wechat: 0, mobile: 0, secu_params: '', bc_code: '', arttoy_avatar: '', t1: '',
  };
}

// ---- shapes of playlists and songs ----
function plTags(pl) {
  if (!pl.tagId) return [];
  return [{ parent_id: Number(pl.tagId[0]), tag_id: Number(pl.tagId), tag_name: pl.tags }];
}
function playlistData(pl, viewer) {
  const c = pl.creator, mine = viewer && viewer.userid === c.userid ? 1 : 0;
  return {
    code: 1, collect_total: cat.USERS.filter((u) => u.collects.some((t) => cat.playlistOfTag(t) === pl)).length,
    count: pl.songs.length, create_time: pl.create_time, create_user_gender: c.gender || 0, create_user_pic: avatar(c),
    global_collection_id: pl.global_collection_id, heat: pl.songs.reduce((a, s) => a + heat(s), 0), intro: pl.intro,
    is_custom_pic: 0, is_def: pl.is_def, is_drop: 0, is_edit: mine, is_featured: c === cat.EDITOR ? 1 : 0, is_mine: mine,
    is_per: 0, is_pri: pl.is_pri, is_publish: pl.is_pri ? 0 : 1, kq_talent: 0, list_create_gid: pl.global_collection_id,
    list_create_listid: pl.listid, list_create_userid: c.userid, list_create_username: c.nickname, list_ver: pl.songs.length,
    listid: pl.listid, musiclib_id: 0, musiclib_tags: plTags(pl), name: pl.name, number: pl.songs.length,
    parent_global_collection_id: '', per_count: 0, per_num: 0, pic: media.cover(pl.global_collection_id), plist: [],
    pub_new: 0, pub_type: 0, publish_date: day(new Date(pl.create_time * 1000)), radio_id: 0, sort: 0, sound_quality: '',
    source: 1, status: 1, tags: pl.tags, type: 0, update_time: pl.update_time,
  };
}
function playlistInfo(pl, viewer, sort) {
  const d = playlistData(pl, viewer);
  for (const k of ['code', 'collect_total', 'create_user_gender', 'heat', 'musiclib_id', 'number',
    'parent_global_collection_id', 'plist', 'publish_date']) delete d[k];
  return Object.assign(d, { cutd: 0, from_listid: 0, is_del: 0, m_count: pl.songs.length, pub_time: pl.create_time, sort });
}
function songData(s, pos, pl) {
  const a = media.audioInfo(s, '128');
  return {
    hash: s.hash, name: s.name, remark: '', shield: 0, cover: media.cover(s.hash), timelen: a.ms, size: a.size,
    bitrate: a.kbps, extname: 'wav', audio_id: s.id, mixsongid: s.id, add_mixsongid: s.id, fileid: s.id,
    audio_group_id: String(s.id), album_id: String(s.albumId), albuminfo: { id: s.albumId, name: s.album, publish: 1 },
    singerinfo: [{ id: s.artistId, name: s.artist, avatar: media.cover('artist' + s.artistId), publish: 1, type: 0 }],
    tagmap: { genre0: Number(s.tags[1]) }, language: s.lang === 'zh' ? '国语' : '英语', publish_date: s.publishDate,
    heat: heat(s), level: 2, privilege: 0, feetype: 0, sort: pos, collecttime: pl.create_time + pos * 60,
    user_id: pl.creator.userid, bpm: 90 + cat.num(s.hash, 40), bpm_type: '', brief: '', csong: 0, has_obbligato: 0,
    media_old_cpy: 0, medistype: 'audio', mvhash: '', mvtrack: 0, mvtype: 0, rcflag: 0,
    download: [], mvdata: [], relate_goods: [],
  };
}
// A private playlist is only shown to its creator.
function visiblePlaylist(id, s) {
  const pl = cat.playlistById(id);
  if (!pl) return [null, fail(404, 20001, '歌单不存在')];
  if (pl.is_pri && !(s && s.user === pl.creator)) return [null, fail(502, 20018, '私密歌单，需要创建者登录')];
  return [pl, null];
}
const lyricId = (s) => String(10000000 + s.id);
const accessKey = (id) => cat.md5('lyric access ' + id).toUpperCase();

// ---- endpoints: each gets the query (and the request's session) and returns [http code, body] ----
const routes = {
  '/': () => ok({ service: SERVICE, pid: process.pid, songs: cat.SONGS.length, playlists: cat.PLAYLISTS.length }),

  '/login': (q) => {
    const u = cat.USERS.find((x) => x.username === q.username || String(x.userid) === q.username);
    if (!u || u.password !== q.password) return fail(502, 34175, '用户名或密码错误');
    const token = issueToken(u);
    return ok(account({ user: u, token, issued: now() }));
  },
  // Refresh: a valid token is exchanged for a new one with a new expiry (the app stores it).
  '/login/token': (q, s) => (s ? ok(account({ user: s.user, token: issueToken(s.user), issued: now() })) : fail(502, 20018, 'token 无效或缺少 token/userid')),

  '/login/qr/key': () => {
    for (const [k, v] of qrKeys) if (Date.now() - v.created > QR_TTL) qrKeys.delete(k);
    const key = crypto.randomBytes(16).toString('hex');
    qrKeys.set(key, { created: Date.now(), userid: null, confirmed: false });
    return ok({ qrcode: key, expire: Math.round(QR_TTL / 1000) });
  },
  '/login/qr/create': (q) => {
    const k = qrKeys.get(q.key);
    if (!k || Date.now() - k.created > QR_TTL) return fail(502, 30001, '二维码 key 无效或已过期');
    return [200, { status: 1, error_code: 0, code: 200, data: { url: BASE + '/login/qr/scan?key=' + q.key } }];
  },
  // data.status: 0 expired/unknown, 1 waiting for a scan, 2 scanned (waiting for confirmation),
  // 4 confirmed (with token and userid).
  '/login/qr/check': (q) => {
    const k = qrKeys.get(q.key);
    if (!k || Date.now() - k.created > QR_TTL) return ok({ status: 0 });
    if (!k.userid) return ok({ status: 1 });
    const u = cat.userById(k.userid);
    if (!k.confirmed) return ok({ status: 2, nickname: u.nickname, pic: avatar(u) });
    if (!k.token) { k.token = issueToken(u); k.issued = now(); }
    return ok(Object.assign(account({ user: u, token: k.token, issued: k.issued }), { status: 4 }));
  },
  // Stub-only: the phone of user `userid` scans the code; confirm=0 only scans, otherwise it also
  // confirms the login.
  '/login/qr/scan': (q) => {
    const k = qrKeys.get(q.key), u = cat.userById(q.userid);
    if (!k || Date.now() - k.created > QR_TTL) return fail(502, 30001, '二维码 key 无效或已过期');
    if (!u) return fail(404, 20002, '用户不存在');
    k.userid = u.userid;
    k.confirmed = q.confirm !== '0';
    return ok({ status: k.confirmed ? 4 : 2, userid: u.userid });
  },

  '/user/detail': (q, s) => {
    if (!s) return fail(502, 20018, 'token 无效');
    const u = s.user, v = vipOf(u);
    return ok({
      nickname: u.nickname, pic: avatar(u), bg_pic: media.cover('bg' + u.userid), gender: u.gender, birthday: u.birthday,
      province: u.province, city: u.city, loc: u.province + ' ' + u.city, occupation: u.occupation,
      descri: u.nickname + ' 的主页', p_grade: u.p_grade, duration: Math.round((u.listenedMs || 0) / 60000),
      fans: u.fans, follows: u.follows, friends: Math.min(u.fans, u.follows), visitors: u.visitors,
      logintime: s.issued, rtime: u.reg_time, servertime: now(), vip_type: v ? 1 : 0, m_type: 0, y_type: 0, user_type: 0,
    });
  },
  // The user's own playlists, then the ones they collect.
  '/user/playlist': (q, s) => {
    if (!s) return fail(502, 20018, 'token 无效');
    const u = s.user, lists = [u.liked, u.created].concat(u.collects.map(cat.playlistOfTag));
    const info = lists.map((pl, i) => playlistInfo(pl, u, i));
    return ok({ info, list_count: info.length, userid: u.userid });
  },
  // Daily youth-VIP claim: one a day, VIP for 24 hours.
  '/youth/vip': (q, s) => {
    if (!s) return fail(502, 20018, 'token 无效');
    const today = day(new Date()), v = vips.get(s.user.userid);
    if (v && v.day === today) return fail(502, 30002, '今天已经领取过了');
    const claim = { day: today, begin: now(), end: now() + 86400 };
    vips.set(s.user.userid, claim);
    return ok({ userid: s.user.userid, day: today, vip_type: 1, vip_begin_time: time(claim.begin), vip_end_time: time(claim.end) });
  },

  '/playlist/tags': () => ok(cat.CATEGORIES.map((c) => ({
    tag_id: c.tag_id, tag_name: c.tag_name, son: c.son.map(([id, name], i) => ({ tag_id: id, tag_name: name, sort: String(i + 1) })),
  })), { error_code: '0' }),
  '/playlist/detail': (q, s) => {
    const list = [];
    for (const id of String(q.ids || '').split(',').filter(Boolean)) {
      const [pl] = visiblePlaylist(id, s);
      if (pl) list.push(playlistData(pl, s && s.user));
    }
    return list.length ? ok(list) : fail(404, 20001, '歌单不存在');
  },
  '/playlist/track/all': (q, s) => {
    const [pl, err] = visiblePlaylist(q.id, s);
    if (err) return err;
    const page = Math.max(1, parseInt(q.page, 10) || 1), size = Math.min(300, Math.max(1, parseInt(q.pagesize, 10) || 30));
    const from = (page - 1) * size;
    const songs = pl.songs.slice(from, from + size).map((x, i) => songData(x, from + i + 1, pl));
    return ok({ begin_idx: from, pagesize: size, count: pl.songs.length, songs });
  },
  '/theme/music': () => ok({
    theme_list: cat.THEMES.map((t) => ({
      theme_id: Number(t.tag), title: cat.TAG_NAMES[t.tag], intro: t.playlist.intro, pic: media.cover('theme' + t.tag),
      global_collection_id: t.playlist.global_collection_id, song_count: t.playlist.songs.length,
    })),
  }, { error_code: '0' }),

  // Tabs of hot keywords, hottest first: songs (heat grows with plays), artists, playlists.
  '/search/hot': () => {
    const byHeat = (a, b) => b.heat - a.heat;
    const artists = {};
    for (const s of cat.SONGS) artists[s.artist] = (artists[s.artist] || 0) + heat(s);
    const tab = (name, items) => ({ name, keywords: items.sort(byHeat).map((x) => ({ keyword: x.keyword, reason: x.heat + ' 热度' })) });
    return ok({
      timestamp: now(),
      list: [
        tab('热搜榜', cat.SONGS.map((s) => ({ keyword: s.title, heat: heat(s) }))),
        tab('歌手榜', Object.keys(artists).map((a) => ({ keyword: a, heat: artists[a] }))),
        tab('歌单榜', cat.PLAYLISTS.filter((p) => !p.is_pri).map((p) => ({ keyword: p.name, heat: p.songs.reduce((a, x) => a + heat(x), 0) }))),
      ],
    });
  },
  // Suggestions for typed text: matching songs and artists, then matching playlists.
  '/search/suggest': (q) => {
    const rec = (hint, hot) => ({ HintInfo: hint, HintInfo2: '', Hot: hot, MatchCount: 1 });
    const songs = q.keywords ? cat.SONGS.filter((s) => matches(s.name, q.keywords)).map((s) => rec(s.name, heat(s))) : [];
    const artists = [...new Set(cat.SONGS.map((s) => s.artist))].filter((a) => q.keywords && matches(a, q.keywords));
    const lists = cat.PLAYLISTS.filter((p) => !p.is_pri && q.keywords && matches(p.name, q.keywords)).map((p) => rec(p.name, p.songs.length));
    const group = (name, recs) => ({ LableName: name, RecordCount: recs.length, RecordDatas: recs.slice(0, 10) });
    return ok([group('', artists.map((a) => rec(a, 0)).concat(songs)), group('歌单', lists)]);
  },
  '/search': (q) => {
    if (!q.keywords) return fail(502, 20010, '缺少 keywords');
    const found = cat.SONGS.filter((s) => matches(s.name + ' ' + s.album, q.keywords));
    const page = Math.max(1, parseInt(q.page, 10) || 1), size = Math.max(1, parseInt(q.pagesize, 10) || 30);
    const lists = found.slice((page - 1) * size, page * size).map((s) => ({
      SongName: s.title, SingerName: s.artist, FileName: s.name, FileHash: s.hash, AlbumName: s.album, AlbumID: String(s.albumId),
      Duration: Math.round(media.audioInfo(s, '128').ms / 1000), Image: media.cover(s.hash), MixSongID: s.id,
    }));
    return [200, { status: 1, error_code: 0, error_msg: '', data: { lists, total: found.length, page, pagesize: size } }];
  },

  '/search/lyric': (q) => {
    const s = cat.songByHash(q.hash);
    const found = s ? [s] : q.keywords ? cat.SONGS.filter((x) => matches(x.name, q.keywords)) : [];
    const candidates = found.map((x) => ({
      id: lyricId(x), accesskey: accessKey(lyricId(x)), singer: x.artist, song: x.title,
      duration: media.timeline(x).total, language: x.lang === 'zh' ? '国语' : '英语', krctype: 2, score: 60,
    }));
    return [200, { status: 200, errcode: 200, errmsg: 'OK', keyword: s ? s.name : q.keywords || '', proposal: candidates.length ? candidates[0].id : '', candidates }];
  },
  '/lyric': (q) => {
    const s = cat.SONGS.find((x) => lyricId(x) === q.id);
    if (!s) return fail(404, 20003, '歌词不存在');
    if (q.accesskey !== accessKey(q.id)) return fail(502, 20004, 'accesskey 不匹配');
    const fmt = q.fmt === 'lrc' ? 'lrc' : 'krc', text = media.lyricText(s, fmt);
    const body = { status: 200, info: 'OK', error_code: 0, fmt, contenttype: 0, charset: 'utf8', id: q.id, content: Buffer.from(text).toString('base64') };
    if (q.decode === 'true') body.decodeContent = text;
    return [200, body];
  },

  // The audio URLs of a song; flac and high need a VIP (a daily claim), else 320 is served.
  '/song/url': (q, s) => {
    const song = cat.songByHash(q.hash);
    if (!song) return fail(404, 20005, '歌曲不存在');
    let quality = media.QUALITIES[q.quality] ? q.quality : '128';
    if ((quality === 'flac' || quality === 'high') && !(s && vipOf(s.user))) quality = '320';
    const a = media.audioInfo(song, quality), f = media.QUALITIES[quality];
    song.plays++;
    if (s) s.user.listenedMs = (s.user.listenedMs || 0) + a.ms;
    const path = '/audio/' + song.hash + '.wav?quality=' + quality;
    return [200, {
      status: 1, error_code: 0, hash: song.hash, fileName: song.name, extName: 'wav', quality, fileSize: a.size,
      timeLength: Math.round(a.ms / 1000), bitRate: a.kbps, sampleRate: f.rate, bitDepth: f.bits, channels: f.ch,
      url: [BASE + path, BASE + path + '&mirror=1'], backupUrl: [BASE + path + '&backup=1'],
    }];
  },
};

// The audio file itself, with byte ranges for seeking players.
function audio(req, res, url) {
  const song = cat.songByHash(url.pathname.slice(7, -4));
  const quality = url.searchParams.get('quality') || '128';
  if (!song || !media.QUALITIES[quality]) return send(res, ...fail(404, 20005, '音频不存在'));
  const data = media.wav(song, quality);
  let start = 0, end = data.length - 1, code = 200;
  const range = /^bytes=(\d*)-(\d*)$/.exec(req.headers.range || '');
  if (range && (range[1] || range[2])) {
    start = range[1] ? Number(range[1]) : Math.max(0, data.length - Number(range[2]));
    end = range[1] && range[2] ? Math.min(end, Number(range[2])) : end;
    if (start > end) {
      res.writeHead(416, { 'Content-Range': 'bytes */' + data.length });
      return res.end();
    }
    code = 206;
  }
  const headers = { 'Content-Type': 'audio/wav', 'Accept-Ranges': 'bytes', 'Content-Length': end - start + 1 };
  if (code === 206) headers['Content-Range'] = 'bytes ' + start + '-' + end + '/' + data.length;
  res.writeHead(code, headers);
  res.end(req.method === 'HEAD' ? undefined : data.subarray(start, end + 1));
}

function send(res, code, body) {
  const text = JSON.stringify(body);
  res.writeHead(code, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(text) });
  res.end(text);
}

const server = http.createServer((req, res) => {
  try {
    const url = new URL(req.url, BASE);
    if (url.pathname.startsWith('/audio/') && url.pathname.endsWith('.wav')) return audio(req, res, url);
    const route = routes[url.pathname.length > 1 ? url.pathname.replace(/\/+$/, '') : '/'];
    if (!route) return send(res, ...fail(404, 404, '没有这个接口: ' + url.pathname));
    const q = Object.fromEntries(url.searchParams);
    send(res, ...route(q, session(q)));
  } catch (e) {
    console.error('request failed: ' + req.url + ': ' + e.stack);
    send(res, ...fail(500, 500, String(e.message)));
  }
});

// A second start while one server holds the port (e.g. a later test in the same JVM) reports that
// one as running, so the app's ready check still sees the line; anything else on the port is an error.
server.on('error', (e) => {
  if (e.code !== 'EADDRINUSE') throw e;
  http.get(BASE + '/', (res) => {
    let body = '';
    res.on('data', (d) => { body += d; });
    res.on('end', () => {
      let other = null;
      try { other = JSON.parse(body).data; } catch (err) { /* not ours */ }
      if (other && other.service === SERVICE) {
        console.log('server running @ http://localhost:' + PORT);
        console.log('(already served by pid ' + other.pid + ')');
        process.exit(0);
      }
      console.error('port ' + PORT + ' is taken by another program');
      process.exit(1);
    });
  }).on('error', (err) => { console.error('port ' + PORT + ' is taken: ' + err.message); process.exit(1); });
});
server.listen(PORT, '127.0.0.1', () => console.log('server running @ http://localhost:' + PORT));
