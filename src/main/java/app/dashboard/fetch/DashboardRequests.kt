package app.dashboard.fetch

import android.net.Uri
import com.calvidex.musicplay.ui.dashboard.DashboardFragment
import music.api.MusicApi
import okhttp3.Request
import java.io.IOException

/**
 * Blocking GETs to the local server for the dashboard, with MusicApi's contract: the body text on
 * success, the status code as text on failure, null when there is no body or no answer.
 */
internal fun fetchJson(path: String, vararg params: Pair<String, String>): String? {
    val uriBuilder = Uri.parse("http:/127.0.0.1:9600$path").buildUpon()
    for ((name, value) in params) {
        uriBuilder.appendQueryParameter(name, value)
    }
    // attach the stored login state when present
    MusicApi.token?.let { uriBuilder.appendQueryParameter("token", it) }
    MusicApi.userId?.let { uriBuilder.appendQueryParameter("userid", it) }
    val request = Request.Builder().url(uriBuilder.build().toString()).build()
    return try {
        MusicApi.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                println("$path failed: ${response.code}")
                response.code.toString()
            } else {
                response.body?.string()
            }
        }
    } catch (e: IOException) {
        println("$path failed: $e")
        null
    }
}

fun fetchHotSearchJson(): String? = fetchJson("/search/hot")

fun fetchPlayCategoryJson(): String? = fetchJson("/playlist/tags")

fun fetchThemeListJson(): String? = fetchJson("/theme/music")

fun fetchSearchRecordJson(keywords: String): String? = fetchJson("/search/suggest", "keywords" to keywords)

fun fetchSongSearchJson(keywords: String): String? = fetchJson("/search", "keywords" to keywords)

/**
 * True when the local server answers its root with a 2xx status, i.e. it is up and serving.
 */
fun fetchBoolean(fragment: DashboardFragment): Boolean {
    val request = Request.Builder().url("http:/127.0.0.1:9600/").build()
    return try {
        MusicApi.client.newCall(request).execute().use { it.isSuccessful }
    } catch (e: IOException) {
        println("${fragment.javaClass.simpleName}: local server not answering: $e")
        false
    }
}
