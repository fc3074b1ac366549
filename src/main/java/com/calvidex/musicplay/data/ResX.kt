/*
 * Groups five integer fields: fail process, pay type, package price, price and privilege.
 */
package com.calvidex.musicplay.data

data class ResX(
    val FailProcess: Int,
    val PayType: Int,
    val PkgPrice: Int,
    val Price: Int,
    val Privilege: Int
)
