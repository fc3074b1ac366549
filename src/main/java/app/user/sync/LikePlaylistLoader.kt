/*
 * Fetches the user's liked playlists on the IO dispatcher and shows them in a horizontal list
 * whose items open the chosen playlist through the fragment. A null or error-code response shows a
 * toast instead.
 */
package app.user.sync

import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.Toast
import com.calvidex.musicplay.data.user.likeplaylist.LikePlayListBase
import com.calvidex.musicplay.ui.user.UserFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.api.MusicApi
import app.adapters.LikePlaylistAdapter

/**
 * 加载用户喜欢歌单
 */
suspend fun loadLikePlaylist(fragment: UserFragment) {
    val jsonParser = Gson()

    val response = withContext(Dispatchers.IO) {
        MusicApi.getUserDetail()
    }

    val errorCodes = listOf("502", "404")
    // The raw response string is compared with the literal codes "502" and "404" before any
    // parsing.
    if (response in errorCodes || response == null) {
        Toast.makeText(
            fragment.requireContext(),
            "获取用户歌单失败",
            Toast.LENGTH_SHORT
        ).show()
    } else {
        // Only data.info from the parsed body reaches the adapter.
        val data = jsonParser.fromJson(response, LikePlayListBase::class.java).data.info

        // binding must be non-null when the coroutine resumes, or !! throws.
        fragment.binding!!.playlistRecycler.layoutManager =
            LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = LikePlaylistAdapter(
            data
        ) { item -> fragment.openLikePlaylist(item) }
        fragment.binding!!.playlistRecycler.adapter = adapter
    }
}
