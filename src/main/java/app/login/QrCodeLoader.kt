/*
 * Fetches QR login data on the IO dispatcher, parses it with Gson, draws its url as a 512×512 QR
 * bitmap into the fragment's image view, then launches handle on the fragment's lifecycle scope.
 * Any exception while parsing or drawing sets the fragment's retryCount to 0 and shows a toast
 * with the exception message. A null, "502" or "404" result shows a failure toast that includes
 * that result.
 */
package app.login

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import androidx.core.graphics.createBitmap
import androidx.lifecycle.lifecycleScope

import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.data.login.QrImg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QrCodeLoader(val fragment: QrFragment) {
    suspend fun load() {

        val request = withContext(Dispatchers.IO, QrCodeFetchCoroutine(fragment, null) as suspend CoroutineScope.() -> String?)

        if (request != null && !request.equals("502") && !request.equals("404")) {
            try {
                // ✅ 主线程操作 UI
                val qrImg = Gson().fromJson(request, TypeToken.get(QrImg::class.java))
                val qr = qrImg.data.url
                Log.d("a", qrImg.data.url)


                // 生成二维码
                val binding = fragment.binding!!
                // fragment.binding!! throws if the view was destroyed during the fetch, and that
                // exception lands in the catch below.
                val imageView = binding.o as ImageView

                val w = QRCodeWriter()
                val hints = mapOf(
                    EncodeHintType.CHARACTER_SET to "UTF-8"
                )
                // The UTF-8 hint lets a non-ASCII url be encoded; the matrix size matches the
                // bitmap size below, so each pixel reads exactly one matrix cell.
                val bitMatrix = w.encode(qr, BarcodeFormat.QR_CODE, 512, 512, hints)

                val width = 512
                val height = 512
                // RGB_565 has no alpha channel, which a black-and-white code does not need.
                val bitmap = createBitmap(width, height, Bitmap.Config.RGB_565)

                for (x in 0 until width) {
                    for (y in 0 until height) {
                        val color = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                        bitmap.setPixel(x, y, color)
                    }
                }
                imageView.setImageBitmap(bitmap)
                MainActivity.userInfo = fragment.requireContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

                fragment.lifecycleScope.launch { handle(fragment) }


            } catch (e: Exception) {
                e.printStackTrace()
                fragment.retryCount = 0

                Toast.makeText(
                    fragment.context,
                    "数据加载失败: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {

            Toast.makeText(fragment.context, "失败 $request", Toast.LENGTH_LONG).show()
        }
    }
}
