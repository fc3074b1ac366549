// Stand-in for the app's bundled API JavaScript (api_js.zip): the catalogue the local API serves.
// Songs, albums, tags, playlists, themes, users and lyric lines are all built here from a few word
// lists, so every id, hash, count and lyric is computed rather than written out.
'use strict';
const crypto = require('crypto');

const md5 = (s) => crypto.createHash('md5').update(s).digest('hex');
// A stable number in [0, mod) taken from a text.
const num = (s, mod) => parseInt(md5(s).slice(0, 8), 16) % mod;

const ARTISTS = [
  { name: '林深', lang: 'zh' }, { name: '白鹭乐队', lang: 'zh' }, { name: '苏晚', lang: 'zh' },
  { name: 'Lumen Harbor', lang: 'en' }, { name: 'Nora Vale', lang: 'en' }, { name: 'Cedar Coast', lang: 'en' },
  { name: 'Echo Atlas', lang: 'en' }, { name: 'Juniper Lane', lang: 'en' },
];
const TITLE_WORDS = {
  zh: [['银色', '安静', '金色', '温柔', '午夜', '北方', '丝绒', '遥远'],
    ['雨', '港湾', '灯笼', '天际', '河流', '回声', '花园', '清晨']],
  en: [['Silver', 'Quiet', 'Golden', 'Paper', 'Midnight', 'Northern', 'Velvet', 'Hollow'],
    ['Rain', 'Harbor', 'Lanterns', 'Skyline', 'Rivers', 'Echoes', 'Garden', 'Morning']],
};
// Lyric lines per language, each with its translation.
const LYRIC_LINES = {
  zh: [['晚风吹过安静的街', 'The evening wind crosses the quiet street'], ['灯火一盏一盏亮起', 'The lights come on one by one'],
    ['我把思念写进歌里', 'I write my longing into a song'], ['河水慢慢流向远方', 'The river slowly flows far away'],
    ['雨落在旧旧的窗台', 'Rain falls on the old windowsill'], ['你的名字还在回响', 'Your name is still echoing'],
    ['清晨的光照进心里', 'Morning light shines into my heart'], ['我们终会再次相遇', 'We will meet again someday']],
  en: [['Hold the light until the morning', '握住光直到清晨'], ['Every river finds the sea', '每条河都会找到大海'],
    ['Paper lanterns in the rain', '雨中的纸灯笼'], ['We were singing on the harbor', '我们曾在港湾歌唱'],
    ['Quiet echoes call your name', '安静的回声呼唤你的名字'], ['Silver skyline fading slowly', '银色天际线慢慢褪去'],
    ['Walk with me across the garden', '陪我走过花园'], ['Home is where the music stays', '音乐停留的地方就是家']],
};
const CATEGORIES = [
  { tag_id: '1', tag_name: '语种', son: [['11', '华语'], ['12', '欧美']] },
  { tag_id: '2', tag_name: '风格', son: [['21', '流行'], ['22', '摇滚'], ['23', '民谣'], ['24', '电子']] },
  { tag_id: '3', tag_name: '心情', son: [['31', '安静'], ['32', '快乐'], ['33', '伤感']] },
  { tag_id: '4', tag_name: '场景', son: [['41', '夜晚'], ['42', '运动'], ['43', '学习'], ['44', '通勤']] },
];
const TAG_NAMES = {};
for (const c of CATEGORIES) for (const [id, name] of c.son) TAG_NAMES[id] = name;

const EDITOR = { userid: 20000, nickname: '乐库编辑' };
const USERS = [
  { userid: 10001, username: 'alice', password: 'alice123', nickname: 'Alice', gender: 1, birthday: '1998-05-20',
    province: '浙江', city: '杭州', occupation: '设计师', p_grade: 6, fans: 128, follows: 56, visitors: 1024,
    reg_time: 1600000000, likes: ['32', '43'], own: ['44', '21'], collects: ['11', '31'] },
  { userid: 10002, username: 'bob', password: 'bob456', nickname: 'Bob', gender: 0, birthday: '1995-11-02',
    province: '广东', city: '深圳', occupation: '工程师', p_grade: 4, fans: 32, follows: 80, visitors: 256,
    reg_time: 1580000000, likes: ['22', '33'], own: ['41', '24'], collects: ['22', 'all'] },
];

// 48 songs: song i takes title words (i % 8, (q + 3 * (i % 8)) % 8) with q = i / 8, a unique pair.
const SONGS = [];
for (let i = 0; i < 48; i++) {
  const r = i % 8, q = Math.floor(i / 8), n = (q + 3 * r) % 8;
  const a = (q + r) % 8, artist = ARTISTS[a], lang = artist.lang;
  const [adj, noun] = TITLE_WORDS[lang];
  const title = lang === 'zh' ? adj[r] + '的' + noun[n] : adj[r] + ' ' + noun[n];
  const name = artist.name + ' - ' + title;
  const hash = md5(name).toUpperCase();
  const h = num(name, 1 << 30);
  // Six distinct lyric lines: a start and an odd step over the 8 lines of the language.
  const pool = LYRIC_LINES[lang], step = 1 + 2 * (h % 4);
  const lines = [];
  for (let k = 0; k < 6; k++) {
    const [text, trans] = pool[(h + k * step) % 8];
    lines.push({ text, trans, lang });
  }
  SONGS.push({
    index: i, id: 500000 + i, hash, name, title, artist: artist.name, artistId: 9000 + a, lang,
    album: artist.name + (lang === 'zh' ? ' 第' + (1 + q % 2) + '辑' : ' Vol. ' + (1 + q % 2)),
    albumId: 3000 + a * 2 + q % 2, publishDate: (2018 + q) + '-0' + (1 + r % 9) + '-1' + r,
    tags: [lang === 'zh' ? '11' : '12', '2' + (1 + n % 4), '3' + (1 + r % 3), '4' + (1 + (r + q) % 4)],
    heat: 1000 + num(hash, 9000), plays: 0, lines,
  });
}
const songByHash = (hash) => SONGS.find((s) => s.hash === String(hash || '').toUpperCase());

// Playlists: one per tag, one with every song, and for each user a private "liked" list and a
// public list of their own. global_collection_id follows collection_3_<creator>_<listid>_0.
const PLAYLISTS = [];
function addPlaylist(listid, creator, name, intro, songs, extra) {
  const pl = Object.assign({
    listid, name, intro, songs, creator, is_pri: 0, is_def: 0, tags: '',
    global_collection_id: 'collection_3_' + creator.userid + '_' + listid + '_0',
    create_time: 1700000000 + listid * 86400, update_time: 1700000000 + listid * 86400 + songs.length * 3600,
  }, extra);
  PLAYLISTS.push(pl);
  return pl;
}
const withTag = (tag) => SONGS.filter((s) => s.tags.includes(tag));
addPlaylist(99, EDITOR, '全部歌曲', '曲库里的全部 ' + SONGS.length + ' 首歌', SONGS.slice(), { tags: '全部' });
let nextList = 100;
for (const id of Object.keys(TAG_NAMES)) {
  const songs = withTag(id);
  addPlaylist(nextList++, EDITOR, TAG_NAMES[id] + '精选', '收录 ' + songs.length + ' 首' + TAG_NAMES[id] + '歌曲',
    songs, { tags: TAG_NAMES[id], tagId: id });
}
const playlistOfTag = (tag) => PLAYLISTS.find((p) => (tag === 'all' ? p.listid === 99 : p.tagId === tag));
for (const u of USERS) {
  const liked = SONGS.filter((s) => u.likes.some((t) => s.tags.includes(t)));
  u.liked = addPlaylist(u.userid % 100 * 10, u, '我喜欢的音乐', u.nickname + ' 收藏的歌', liked, { is_pri: 1, is_def: 1 });
  const own = SONGS.filter((s) => u.own.some((t) => s.tags.includes(t)));
  u.created = addPlaylist(u.userid % 100 * 10 + 1, u, u.nickname + ' 的' + TAG_NAMES[u.own[0]] + '歌单',
    u.nickname + ' 自己挑的' + TAG_NAMES[u.own[0]] + '歌', own, { tags: TAG_NAMES[u.own[0]] });
}
const playlistById = (id) => PLAYLISTS.find((p) => p.global_collection_id === id || String(p.listid) === String(id));

// Themes: the mood and scene tags, each opening its tag playlist.
const THEMES = ['41', '42', '43', '44', '31', '32', '33'].map((id) => ({ tag: id, playlist: playlistOfTag(id) }));

module.exports = {
  md5, num, CATEGORIES, TAG_NAMES, EDITOR, USERS, SONGS, PLAYLISTS, THEMES,
  songByHash, playlistById, playlistOfTag,
  userById: (id) => USERS.find((u) => String(u.userid) === String(id)),
};
