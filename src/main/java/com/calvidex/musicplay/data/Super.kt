/*
 * Holds five integer fields, compared and copied by value as a data class.
 */
package com.calvidex.musicplay.data

data class Super(
    val FailProcess: Int,
    val PayType: Int,
    val PkgPrice: Int,
    val Price: Int,
    val Privilege: Int
)
