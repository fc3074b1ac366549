package app.ui

import android.util.Base64
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import org.json.JSONObject

/**
 * Parses the lyric text the play service saves into the lines the lyric view draws, and fills
 * [MediaViewModelObject.otherSideForLines] with one entry per line.
 *
 * Each line is a list of (time in ms, text) pairs: first (line start, ""), then one pair per word
 * holding the word's end time (a word spans from the previous pair's time to its own), last
 * (line end, translation or ""). An interlude is a line without text.
 *
 * Two forms are read: KRC (`[start,duration]<offset,duration,0>word...`, translations in the
 * base64 JSON of the `[language:]` tag) and LRC (`[mm:ss.xx]text`, optional `<mm:ss.xx>` word
 * start stamps, a second line with the same stamp is the translation). `[offset:]` shifts all times.
 */
fun parseLyrics(text: String): List<List<Pair<Float, String>>> {
    var offset = 0L
    var translations: List<String> = emptyList()
    val parsed = ArrayList<ParsedLine>()
    for (raw in text.lines()) {
        val line = raw.trim().removePrefix("\uFEFF")
        if (line.isEmpty()) continue
        val tag = TAG.matchEntire(line)
        if (tag != null) {
            val value = tag.groupValues[2].trim()
            when (tag.groupValues[1].lowercase()) {
                "offset" -> offset = value.toLongOrNull() ?: 0L
                "language" -> translations = krcTranslations(value)
            }
            continue
        }
        val krc = KRC_LINE.matchEntire(line)
        if (krc != null) {
            parsed.add(krcLine(krc.groupValues[1].toLong(), krc.groupValues[2].toLong(), krc.groupValues[3]))
            continue
        }
        val stamps = LRC_STAMPS.find(line) ?: continue
        if (stamps.range.first != 0) continue
        val body = line.substring(stamps.range.last + 1)
        for (stamp in LRC_STAMP.findAll(stamps.value)) {
            parsed.add(lrcLine(lrcTime(stamp), body))
        }
    }
    // KRC lines come in order; LRC lines may list one text under several stamps.
    parsed.sortBy { it.start }

    val lines = ArrayList<ParsedLine>()
    for (line in parsed) {
        val previous = lines.lastOrNull()
        // A second LRC line under the same stamp is the translation of the first.
        if (previous != null && previous.lrc && line.lrc && previous.start == line.start && previous.translation == null) {
            previous.translation = line.words.joinToString("") { it.second }.trim()
        } else {
            lines.add(line)
        }
    }
    // KRC translations are listed in line order.
    lines.forEachIndexed { index, line ->
        if (!line.lrc && index < translations.size) line.translation = translations[index]
    }

    val result = ArrayList<List<Pair<Float, String>>>(lines.size)
    val sides = ArrayList<Boolean>(lines.size)
    var firstSinger: String? = null
    var otherSide = false
    lines.forEachIndexed { index, line ->
        // An LRC line ends where the next one starts; the last one lasts as long as the one before.
        val end = line.end ?: when {
            index + 1 < lines.size -> lines[index + 1].start
            index > 0 -> line.start + (line.start - lines[index - 1].start)
            else -> line.start
        }
        val pairs = ArrayList<Pair<Float, String>>(line.words.size + 2)
        pairs.add(Pair((line.start - offset).toFloat(), ""))
        for ((wordEnd, word) in line.words) {
            pairs.add(Pair(((wordEnd ?: end) - offset).toFloat(), word))
        }
        if (line.words.isEmpty()) pairs.add(Pair((end - offset).toFloat(), ""))
        pairs.add(Pair((end - offset).toFloat(), line.translation ?: ""))
        result.add(pairs)

        // A singer label ("女：") starts a part: the first singer's parts stay on the start side,
        // any other singer's go to the other side; lines without a label keep the current side.
        val singer = SINGER.find(line.words.joinToString("") { it.second }.trimStart())?.groupValues?.get(1)
        if (singer != null) {
            if (firstSinger == null) firstSinger = singer
            otherSide = singer != firstSinger && singer !in TOGETHER
        }
        sides.add(otherSide)
    }
    MediaViewModelObject.otherSideForLines.apply {
        clear()
        addAll(sides)
    }
    return result
}

/**
 * A line while parsing: its start, its end when the text gives one, and its words as (end time or
 * null for the line's end, text).
 */
private class ParsedLine(val start: Long, val end: Long?, val words: List<Pair<Long?, String>>, val lrc: Boolean) {
    var translation: String? = null
}

private fun krcLine(start: Long, duration: Long, body: String): ParsedLine {
    val words = ArrayList<Pair<Long?, String>>()
    for (word in KRC_WORD.findAll(body)) {
        val wordEnd = start + word.groupValues[1].toLong() + word.groupValues[2].toLong()
        words.add(Pair(wordEnd, word.groupValues[3]))
    }
    // A line without word tags is one word over the whole line.
    if (words.isEmpty() && body.isNotBlank()) words.add(Pair(start + duration, body))
    return ParsedLine(start, start + duration, words, false)
}

private fun lrcLine(start: Long, body: String): ParsedLine {
    val stamps = LRC_WORD_STAMP.findAll(body).toList()
    if (stamps.isEmpty()) {
        return ParsedLine(start, null, if (body.isBlank()) emptyList() else listOf(Pair(null, body.trim())), true)
    }
    // Word stamps mark where each word starts, so a word ends at the next stamp. A last stamp
    // with no text after it closes the line.
    val words = ArrayList<Pair<Long?, String>>()
    val head = body.substring(0, stamps[0].range.first)
    if (head.isNotBlank()) words.add(Pair(lrcTime(stamps[0]), head))
    var end: Long? = null
    stamps.forEachIndexed { i, stamp ->
        val to = if (i + 1 < stamps.size) stamps[i + 1].range.first else body.length
        val word = body.substring(stamp.range.last + 1, to)
        when {
            word.isNotEmpty() -> words.add(Pair(stamps.getOrNull(i + 1)?.let { lrcTime(it) }, word))
            i == stamps.size - 1 -> end = lrcTime(stamp)
        }
    }
    return ParsedLine(start, end, words, true)
}

/** Milliseconds of an LRC stamp match: groups minutes, seconds, fraction digits. */
private fun lrcTime(match: MatchResult): Long {
    val fraction = match.groupValues[3]
    val millis = if (fraction.isEmpty()) 0L else fraction.padEnd(3, '0').take(3).toLong()
    return match.groupValues[1].toLong() * 60_000L + match.groupValues[2].toLong() * 1000L + millis
}

/** The translation rows (type 1) of a KRC language tag, one string per lyric line. */
private fun krcTranslations(encoded: String): List<String> {
    val json = JSONObject(String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8))
    val content = json.optJSONArray("content") ?: return emptyList()
    for (i in 0 until content.length()) {
        val entry = content.getJSONObject(i)
        if (entry.optInt("type", -1) != 1) continue
        val rows = entry.optJSONArray("lyricContent") ?: return emptyList()
        return (0 until rows.length()).map { row ->
            val cells = rows.optJSONArray(row)
            if (cells == null) "" else (0 until cells.length()).joinToString("") { cells.optString(it) }.trim()
        }
    }
    return emptyList()
}

private val TAG = Regex("""^\[([A-Za-z]+):(.*)]$""")
private val KRC_LINE = Regex("""^\[(\d+),(\d+)](.*)$""")
private val KRC_WORD = Regex("""<(\d+),(\d+),-?\d+>([^<]*)""")
private val LRC_STAMP = Regex("""\[(\d{1,3}):(\d{1,2})(?:[.:](\d{1,3}))?]""")
private val LRC_STAMPS = Regex("""(?:\[\d{1,3}:\d{1,2}(?:[.:]\d{1,3})?])+""")
private val LRC_WORD_STAMP = Regex("""<(\d{1,3}):(\d{1,2})(?:[.:](\d{1,3}))?>""")
private val SINGER = Regex("""^([^\s：:]{1,8})[：:]""")
private val TOGETHER = setOf("合", "合唱")
