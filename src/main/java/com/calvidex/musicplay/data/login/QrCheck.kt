package com.calvidex.musicplay.data.login

/**
 * Answer of /login/qr/check. data.status: 0 expired, 1 waiting for a scan, 2 scanned and waiting
 * for the confirmation, 4 confirmed; token and userid come with 4.
 */
data class QrCheck(
    val data: QrCheckData?,
    val status: Int
)

data class QrCheckData(
    val status: Int,
    val token: String?,
    val userid: String?
)
