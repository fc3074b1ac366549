/*
 * Holds a song's audio details, cover image, volume values and tracker links as one immutable
 * value.
 */
package com.calvidex.musicplay.data.songurl.getnewsongurl

/**
 * Every property is non-null, so each must be supplied when an instance is built.
 */
data class InfoX(
    val bitrate: Int,
    val climax_info: ClimaxInfo,
    val duration: Int,
    val en_hasseed: Int,
    val extname: String,
    val filesize: Int,
    val flag: Int,
    val hasseed: Int,
    val image: String,
    val imgsize: List<Int>,
    val intro: String,
    val tracker_status: Int,
    val tracker_type: String,
    val tracker_url: List<String>,
    val volume: String,
    val volume_gain: String,
    val volume_peak: String
)
