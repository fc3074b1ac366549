package com.calvidex.musicplay.data

/**
 * One suggestion; HintInfo is the text put into the search field when it is picked.
 */
data class RecordData(
    val HintInfo: String
)
