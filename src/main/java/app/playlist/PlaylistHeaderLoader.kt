/*
 * Loads one playlist's details and fills the detail fragment's header with name, creator name,
 * intro and creator avatar. PlaylistDetailTask runs on the IO dispatcher, and its JSON is parsed
 * with Gson back on the calling context, which writes views directly. A failed task or parse shows
 * a toast and leaves the header unchanged.
 */
package app.playlist

import com.bumptech.glide.Glide
import com.calvidex.musicplay.data.user.playListDetail.PlayListDetail
import com.calvidex.musicplay.ui.components.MarqueeTextView
import com.calvidex.musicplay.ui.playlistdetail.PlaylistDetailFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

class PlaylistHeaderLoader(private val fragment: PlaylistDetailFragment, private val playlistId: String) {
    suspend fun load() {

        // The cast lets withContext run PlaylistDetailTask as its block with a CoroutineScope
        // receiver.
        val result = withContext(Dispatchers.IO, PlaylistDetailTask(playlistId, null) as suspend CoroutineScope.() -> String?)

        // A status code ("502", "404", ...) or null marks a failed task. The header is left unchanged.
        if (result == null || result.toIntOrNull() != null) {
            Toast.makeText(
                fragment.requireActivity(),
                "数据加载失败",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        try {
            val gson = Gson()
            val data: PlayListDetail = gson.fromJson(result, TypeToken.get(PlayListDetail::class.java))
            // A destroyed view makes binding null, so the !! throws and the catch below shows a
            // toast.
            val binding = fragment.binding!!
            (binding.playlistName as MarqueeTextView).text = data.data.get(0)!!.name
            (binding.creatorName as TextView).text = data.data.get(0)!!.list_create_username
            (binding.playlistIntro as MarqueeTextView).text = data.data.get(0)!!.intro
            val targetString: String = data.data.get(0)!!.create_user_pic
            val targetPrefix: String = "http://"
            val replacementPrefix: String = "https://"
            val newString = targetString.replace(targetPrefix, replacementPrefix)
            Glide.with(fragment.requireContext())
                .load(newString)
                .into(binding.creatorAvatar as ImageView)
        } catch (e: Exception) {
            // 处理 JSON 解析异常
            e.printStackTrace()
            // A null exception message shows as the text null.
            Toast.makeText(
                fragment.requireActivity(),
                "数据加载失败: ${e.message}",
                Toast.LENGTH_LONG
            ).show()
        }
    }


}
