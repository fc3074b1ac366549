// Stand-in for the app's bundled API JavaScript (api_js.zip): the media it serves, made in code.
// Each song's lyric lines get word timings (timeline); the same timings give the KRC/LRC lyric text
// and the notes of its PCM WAV audio, so lyrics and audio stay in sync. Covers are solid PNGs.
'use strict';
const zlib = require('zlib');
const { num } = require('./catalogue');

// Audio format per requested quality (the app sends song_quality, "128" by default).
const QUALITIES = {
  '128': { rate: 22050, bits: 16, ch: 1 },
  '320': { rate: 32000, bits: 16, ch: 2 },
  flac: { rate: 44100, bits: 16, ch: 2 },
  high: { rate: 48000, bits: 24, ch: 2 },
};
const WORD_MS = [420, 300, 360, 480, 540];
const SCALE = [0, 2, 4, 7, 9, 12, 14, 16];

// Word timings: an intro, six sung lines (a long interlude after the third), an outro.
function timeline(song) {
  const h = num(song.hash, 1 << 30);
  const root = 220 * Math.pow(2, (h % 7) / 12);
  let t = 2000 + (h % 4) * 500;
  const lines = song.lines.map((line, i) => {
    const tokens = line.lang === 'zh' ? [...line.text]
      : line.text.split(' ').map((w, j, all) => (j < all.length - 1 ? w + ' ' : w));
    let off = 0;
    const words = tokens.map((text, j) => {
      const pick = (h >>> ((i * 3 + j) % 24)) + i + j;
      const w = { off, dur: WORD_MS[pick % WORD_MS.length], text, freq: root * Math.pow(2, SCALE[pick % 8] / 12) };
      off += w.dur;
      return w;
    });
    const l = { start: t, dur: off, words, text: line.text, trans: line.trans };
    t += off + (i === 5 ? 1500 : i === 2 ? 3500 : 900);
    return l;
  });
  return { root, lines, total: t };
}

const hms = (ms) => {
  const m = Math.floor(ms / 60000), s = (ms % 60000) / 1000;
  return '[' + String(m).padStart(2, '0') + ':' + s.toFixed(2).padStart(5, '0') + ']';
};

// Lyric text. KRC: header tags, [language:] holding the translation (base64 JSON, one entry per
// line), then "[lineStart,lineDuration]<wordOffset,wordDuration,0>word..." with times in ms and word
// offsets from the line start. LRC: "[mm:ss.xx]line".
function lyricText(song, fmt) {
  const tl = timeline(song);
  // The long break after the third line is an instrumental interlude: a line without words.
  const lines = [];
  tl.lines.forEach((l, i) => {
    lines.push(l);
    if (i === 2) lines.push({ start: l.start + l.dur, dur: tl.lines[3].start - l.start - l.dur, words: [], text: '', trans: '' });
  });
  if (fmt === 'lrc') {
    return ['[ar:' + song.artist + ']', '[ti:' + song.title + ']', '[al:' + song.album + ']', '[offset:0]']
      .concat(lines.map((l) => hms(l.start) + l.text)).join('\n') + '\n';
  }
  const language = Buffer.from(JSON.stringify({
    content: [{ language: 0, type: 1, lyricContent: lines.map((l) => [l.trans]) }], version: 1,
  })).toString('base64');
  const head = ['[id:$00000000]', '[ar:' + song.artist + ']', '[ti:' + song.title + ']', '[by:]',
    '[hash:' + song.hash + ']', '[al:' + song.album + ']', '[sign:]', '[qq:]', '[total:' + tl.total + ']',
    '[offset:0]', '[language:' + language + ']'];
  const body = lines.map((l) => '[' + l.start + ',' + l.dur + ']'
    + l.words.map((w) => '<' + w.off + ',' + w.dur + ',0>' + w.text).join(''));
  return head.concat(body).join('\n') + '\n';
}

function audioInfo(song, quality) {
  const f = QUALITIES[quality];
  const ms = timeline(song).total;
  const frames = Math.ceil(ms * f.rate / 1000);
  return { ms, frames, size: 44 + frames * f.ch * f.bits / 8, kbps: Math.round(f.rate * f.bits * f.ch / 1000) };
}

// PCM WAV: each word is a tone (sine plus a soft octave) with a short attack and release, over a
// quiet drone of the song's root and fifth; the right channel is a little softer.
const wavCache = new Map();
function wav(song, quality) {
  const key = song.hash + ':' + quality;
  if (wavCache.has(key)) return wavCache.get(key);
  const f = QUALITIES[quality], tl = timeline(song), { frames, size } = audioInfo(song, quality);
  const bytes = f.bits / 8, block = bytes * f.ch, buf = Buffer.alloc(size);
  buf.write('RIFF', 0); buf.writeUInt32LE(size - 8, 4); buf.write('WAVEfmt ', 8);
  buf.writeUInt32LE(16, 16); buf.writeUInt16LE(1, 20); buf.writeUInt16LE(f.ch, 22);
  buf.writeUInt32LE(f.rate, 24); buf.writeUInt32LE(f.rate * block, 28); buf.writeUInt16LE(block, 32);
  buf.writeUInt16LE(f.bits, 34); buf.write('data', 36); buf.writeUInt32LE(frames * block, 40);
  const notes = [];
  for (const l of tl.lines) for (const w of l.words) {
    notes.push({ from: Math.round((l.start + w.off) * f.rate / 1000), len: Math.round(w.dur * f.rate / 1000), freq: w.freq });
  }
  const max = Math.pow(2, f.bits - 1) - 1, attack = f.rate * 0.015, release = f.rate * 0.06, tau = 2 * Math.PI;
  let n = 0;
  for (let i = 0; i < frames; i++) {
    const t = i / f.rate;
    let v = 0.05 * (Math.sin(tau * tl.root / 2 * t) + Math.sin(tau * tl.root * 0.75 * t));
    while (n < notes.length && i >= notes[n].from + notes[n].len) n++;
    if (n < notes.length && i >= notes[n].from) {
      const k = i - notes[n].from, env = Math.min(1, k / attack, (notes[n].len - k) / release);
      v += 0.3 * env * (Math.sin(tau * notes[n].freq * t) + 0.25 * Math.sin(tau * 2 * notes[n].freq * t));
    }
    for (let c = 0; c < f.ch; c++) {
      const s = Math.round(Math.max(-1, Math.min(1, c ? v * 0.85 : v)) * max);
      buf.writeIntLE(s, 44 + i * block + c * bytes, bytes);
    }
  }
  if (wavCache.size >= 6) wavCache.delete(wavCache.keys().next().value);
  wavCache.set(key, buf);
  return buf;
}

// A solid-colour 64x64 PNG as a data: URI (the app rewrites http:// picture URLs to https://, which
// this plain-http server could not answer; Glide and media3 both load data: URIs).
const CRC = Array.from({ length: 256 }, (_, n) => {
  let c = n;
  for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
  return c >>> 0;
});
function chunk(type, data) {
  const body = Buffer.concat([Buffer.from(type), data]);
  let c = 0xffffffff;
  for (const b of body) c = CRC[(c ^ b) & 0xff] ^ (c >>> 8);
  const out = Buffer.alloc(12 + data.length);
  out.writeUInt32BE(data.length, 0); body.copy(out, 4); out.writeUInt32BE((c ^ 0xffffffff) >>> 0, 8 + data.length);
  return out;
}
const pngCache = new Map();
function cover(seed) {
  if (pngCache.has(seed)) return pngCache.get(seed);
  const size = 64, hue = num(seed, 360) / 60, x = 1 - Math.abs((hue % 2) - 1);
  const [r, g, b] = [[1, x, 0], [x, 1, 0], [0, 1, x], [0, x, 1], [x, 0, 1], [1, 0, x]][Math.floor(hue)]
    .map((v) => Math.round(60 + v * 150));
  const row = Buffer.alloc(1 + size * 3);
  for (let i = 0; i < size; i++) row.set([r, g, b], 1 + i * 3);
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4); ihdr.set([8, 2, 0, 0, 0], 8);
  const png = Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
  const uri = 'data:image/png;base64,' + png.toString('base64');
  pngCache.set(seed, uri);
  return uri;
}

module.exports = { QUALITIES, timeline, lyricText, audioInfo, wav, cover };
