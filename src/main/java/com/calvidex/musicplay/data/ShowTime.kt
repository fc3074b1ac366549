/*
 * Pairs two strings, beg and end, kept as text with no parsing or order check.
 */
package com.calvidex.musicplay.data

data class ShowTime(
    val beg: String,
    val end: String
)
