/*
 * Groups two integer attributes, attr0 and attr1, as one immutable value.
 */
package com.calvidex.musicplay.data

data class Qualitymap(
    val attr0: Int,
    val attr1: Int
)
