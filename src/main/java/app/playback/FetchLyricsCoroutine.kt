/*
 * Fetches a track's lyrics on the IO dispatcher, parses the JSON reply with Gson into getLyricCode
 * and decodes its content. It then saves the lyrics under the service's lyric folder. The
 * processed text is read back from disk and parsed into MediaViewModelObject.lrcEntries, so the UI
 * shows exactly what was saved.
 */
package app.playback

import android.widget.Toast
import app.ui.parseLyrics
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.data.getLyricCode
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import com.calvidex.musicplay.service.PlayService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * fileName names the processed lyric file, and lyricsId and accesskey go unchanged to
 * lyricFetcher. The fetch sits outside the try, so its failures reach the caller instead of the
 * toast.
 */
suspend fun fetchLyricsCoroutine(service: PlayService, fileName:String,lyricsId: String, accesskey: String) {
    val result = withContext(Dispatchers.IO) {
        lyricFetcher(lyricsId, accesskey)
    }

    try {
        // 将返回的 JSON 解析为 getLyricCode
        val parsed: getLyricCode = Gson().fromJson(
            result,
            TypeToken.get(getLyricCode::class.java)
        )
        val lrcString = parsed.getDecodeContent()
        val lrcDir = service.lrcDir
        val processedLrc = PlayService.processLyric(lrcString)

        // 再写入文件
        PlayService.saveFile(appContext = MainActivity.getApp() , folder = lrcDir, fileName =  fileName, content = processedLrc.toString())
        // The unprocessed decoded text is also kept, under a fixed name that each call overwrites.
        PlayService.saveFile(appContext = MainActivity.getApp(), folder = lrcDir, fileName =  "ghhcc.lrc", content =  lrcString.toString())

        // 重新读取文件
        val saveLyric: String? = PlayService.readFile(appContext = MainActivity.getApp(), folder = lrcDir, fileName =  fileName)
        // If the read returns null, lrcEntries keeps its previous value.
        saveLyric?.let { content ->
            MediaViewModelObject.lrcEntries.value = parseLyrics(content) // 解析歌词内容
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(MainActivity.getApp(), "数据加载失败: " + e.message, Toast.LENGTH_LONG).show()
    }
}

// LyricFetcher is this call's compiled suspend body (GET /lyric); it runs in the caller's scope.
@Suppress("UNCHECKED_CAST")
private suspend fun lyricFetcher(lyricsId: String, accesskey: String) =
    coroutineScope(LyricFetcher(lyricsId, accesskey, null) as suspend CoroutineScope.() -> String?)
