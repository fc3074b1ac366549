package app.login

import android.util.Log
import android.widget.Toast
import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.login.QrCheck
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.api.MusicApi
import java.io.IOException

/**
 * Asks the local API once for the state of the fragment's QR key (/login/qr/check).
 * 4 (confirmed): the token and user id go into user_prefs and MusicApi, and the QR page closes.
 * 0 (expired): a new QR code is loaded while retryCount allows.
 * 1 (waiting) and 2 (scanned, not yet confirmed) change nothing; the refreshTask asks again.
 */
suspend fun handle(fragment: QrFragment) {
    val key = fragment.qrText
    // No key yet, or the last one is used up.
    if (key.isEmpty()) return
    val result = try {
        withContext(Dispatchers.IO, QrCodeCheckCoroutine(fragment, null) as suspend CoroutineScope.() -> String?)
    } catch (e: IOException) {
        Log.d("QrLogin", "qr check failed: $e")
        return
    }
    // A renewal or another check has replaced or used the key meanwhile.
    if (fragment.qrText != key) return
    // Status codes ("404", "502"...) and other text that is no answer object count as no news.
    val state = try {
        Gson().fromJson(result, QrCheck::class.java)?.data
    } catch (e: JsonParseException) {
        null
    } ?: return

    when (state.status) {
        4 -> {
            fragment.qrText = ""
            MainActivity.userInfo?.edit {
                putString("user_token", state.token)
                putString("user_id", state.userid)
            }
            MusicApi.loadLoginState()
            Toast.makeText(fragment.context, "登录成功", Toast.LENGTH_SHORT).show()
            fragment.findNavController().popBackStack(R.id.qrFragment, true)
        }
        0 -> {
            fragment.qrText = ""
            if (fragment.retryCount > 0) {
                fragment.retryCount--
                QrCodeLoader(fragment).load()
            } else {
                Toast.makeText(fragment.context, "二维码已过期", Toast.LENGTH_LONG).show()
            }
        }
    }
}
