package com.calvidex.musicplay.data.updateToken

/**
 * The roaming entitlements that come with a refreshed login.
 */
data class RoamList(
    val listen: Int = 0,
    val music: Int = 0
)
