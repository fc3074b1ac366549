package app.playback

import android.support.v4.media.session.b_2
import android.widget.Toast
import com.calvidex.musicplay.data.getLyricCode
import com.calvidex.musicplay.data.objects.MediaViewModelObject
import com.calvidex.musicplay.service.PlayService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import r5.m_2
import y5.a_2

suspend fun fetchLyricsCoroutine(service: PlayService, fileName:String,lyricsId: String, accesskey: String) {
    // This call sits outside the try, so its exceptions reach the caller and show no toast.
    val result = withContext(Dispatchers.IO) {
        lyricFetcher(lyricsId, accesskey)
    }

    try {
        // 将返回的 JSON 解析为 getLyricCode
        val parsed: getLyricCode = m_2().b(
            result,
            a_2<getLyricCode>(getLyricCode::class.java)
        )
        val lrcString = parsed.getDecodeContent()
        val lrcDir = service.lrcDir
        val processedLrc = PlayService.processLyric(lrcString)

        // 再写入文件
        PlayService.saveFile(appContext = b_2.D() , folder = lrcDir, fileName =  fileName, content = processedLrc.toString())
        PlayService.saveFile(appContext = b_2.D(), folder = lrcDir, fileName =  "ghhcc.lrc", content =  lrcString.toString())

        // 重新读取文件
        val saveLyric: String? = PlayService.readFile(appContext = b_2.D(), folder = lrcDir, fileName =  fileName)
        // A null read leaves the previous lrcEntries in place.
        saveLyric?.let { content ->
            MediaViewModelObject.lrcEntries.value = b_2.q(content) // 解析歌词内容
        }
    } catch (e: Exception) {
        // Any parse or file error shows a toast and leaves lrcEntries unchanged.
        e.printStackTrace()
        Toast.makeText(b_2.D(), "数据加载失败: " + e.message, Toast.LENGTH_LONG).show()
    }
}
