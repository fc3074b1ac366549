/*
 * Holds one Int field, and the class places no limit on its value.
 */
package com.calvidex.musicplay.data

data class SectagInfo(
    val is_sectag: Int
)
