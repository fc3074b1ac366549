/*
 * Holds an id, a reserve count, and display and publish times as strings.
 */
package com.calvidex.musicplay.data

data class PrepublishInfoX(
    val DisplayTime: String,
    val Id: Int,
    val PublishTime: String,
    val ReserveCount: Int
)
