/*
 * Room row mapping a hash to a URL, stamped with creation time by default.
 */
package com.calvidex.musicplay.data.libraries

import androidx.room.Entity

@Entity(tableName = "url_cache", primaryKeys = ["hash"])
data class UrlCacheEntry(
    val hash: String,
    val url: String,
    val timestamp: Long = System.currentTimeMillis()
)
