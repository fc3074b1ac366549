package com.calvidex.musicplay.data.login

/**
 * Answer of /login/qr/create: data.url is the text that the QR code carries.
 */
data class QrImg(
    val data: QrImgData,
    val status: Int
)

data class QrImgData(
    val url: String
)
