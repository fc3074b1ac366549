package app.login

import U1.k

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.support.v4.media.session.b_2
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import androidx.core.graphics.createBitmap
import androidx.lifecycle.lifecycleScope

import com.calvidex.musicplay.data.login.QrImg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import r5.m_2

class QrCodeLoader(val fragment: QrFragment) {
    suspend fun load() {

        val request = withContext(Dispatchers.IO) {
            requestQrKey(fragment)
        }

        // Same failure rule as login: null, "502" or "404" skip parsing and show the raw value.
        if (request != null && !request.equals("502") && !request.equals("404")) {
            try {
                // ✅ 主线程操作 UI
                val qrImg = m_2().b(request, y5.a_2<QrImg>(QrImg::class.java))
                val qr = qrImg.data.url
                Log.d("a", qrImg.data.url)


                // 生成二维码
                val binding = fragment.binding!!
                // A wrong view type throws here, inside the try, and ends in the failure Toast.
                val imageView = binding.o as ImageView

                val w = k(2)
                val hints = mapOf(
                    A5.e_2.CHARACTER_SET to "UTF-8"
                )
                val bitMatrix = w.n(qr, A5.a_2.QR_CODE, hints)

                // The bitmap is a fixed 512×512, so 262,144 setPixel calls run on the calling
                // thread.
                val width = 512
                val height = 512
                // RGB_565 has no alpha, which is enough for pure black and white pixels.
                val bitmap = createBitmap(width, height, Bitmap.Config.RGB_565)

                for (x in 0 until width) {
                    for (y in 0 until height) {
                        val color = if (bitMatrix.b(x, y)) Color.BLACK else Color.WHITE
                        bitmap.setPixel(x, y, color)
                    }
                }
                imageView.setImageBitmap(bitmap)
                b_2.d = fragment.M().getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

                // Runs in the fragment's lifecycleScope, so it is cancelled with the fragment's
                // lifecycle.
                fragment.lifecycleScope.launch { handle(fragment) }


            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse, cast or drawing error sets retryCount to 0 before showing the
                // message.
                fragment.retryCount = 0

                Toast.makeText(
                    fragment.i(),
                    "数据加载失败: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {

            Toast.makeText(fragment.i(), "失败 $request", Toast.LENGTH_LONG).show()
        }
    }
}
