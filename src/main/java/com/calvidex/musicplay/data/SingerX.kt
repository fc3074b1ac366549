/*
 * Holds two Int identifiers and a name, and equality compares all three.
 */
package com.calvidex.musicplay.data

data class SingerX(
    val id: Int,
    val ip_id: Int,
    val name: String
)
