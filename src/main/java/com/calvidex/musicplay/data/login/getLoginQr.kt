package com.calvidex.musicplay.data.login

/**
 * Answer of /login/qr/key: data.qrcode is the new login key.
 */
data class getLoginQr(
    val data: QrKey,
    val status: Int
)

data class QrKey(
    val qrcode: String
)
