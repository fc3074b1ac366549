package com.calvidex.musicplay.data.user

/**
 * The medals part of a user profile; its entries are untyped.
 */
data class Medal(
    val ktv: List<Any> = listOf(),
    val music: List<Any> = listOf()
)
