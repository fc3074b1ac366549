package com.calvidex.musicplay.ui.playlistdetail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ItemAdapter
import app.playlist.ClickHandler
import app.playlist.PlaylistHeaderLoader
import app.playlist.SearchLyricsTask
import app.playlist.SongListProducer
import app.playlist.SongUrlTask
import com.calvidex.musicplay.MainActivity
import com.calvidex.musicplay.data.songurl.LyricSearchBase
import com.calvidex.musicplay.data.songurl.getsongurl.GetSongUrlBase
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song
import com.google.gson.Gson
import com.google.gson.JsonParseException
import databinding.FragmentPlaylistDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sequences.SwitchFunction
import java.net.URLEncoder

/**
 * One playlist (argument "playlistId"): its header, its songs as they page in, a tap on a song
 * plays it, the play-all button plays the whole list.
 */
class PlaylistDetailFragment : Fragment() {
    var binding: FragmentPlaylistDetailBinding? = null

    /** The app's MediaController; the songs are handed to the play service through it. */
    val player: Player
        get() = MainActivity.controllerFuture.get()

    private val songs = ArrayList<Song>()

    /** One item per listed song, in list order, each holding its song; play all resolves them. */
    private val mediaItems = ArrayList<MediaItem>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaylistDetailBinding.inflate(inflater, container, false)
        val playlistId = requireArguments().getString("playlistId").orEmpty()
        songs.clear()
        mediaItems.clear()

        val adapter = ItemAdapter(songs, SwitchFunction(8, this), 2)
        binding!!.songRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.songRecycler.adapter = adapter
        binding!!.playAllButton.setOnClickListener(ClickHandler(0, this, mediaItems))

        viewLifecycleOwner.lifecycleScope.launch { PlaylistHeaderLoader(this@PlaylistDetailFragment, playlistId).load() }
        viewLifecycleOwner.lifecycleScope.launch {
            SongListProducer(playlistId).produce().flowOn(Dispatchers.IO).collect { song ->
                songs.add(song)
                mediaItems.add(
                    MediaItem.Builder()
                        .setMediaId("${song.name}${song.hash}")
                        .setUri("musicplay://playurl?id=${song.name}${song.hash}&url=&hash=${song.hash}")
                        .setTag(song)
                        .build()
                )
                adapter.notifyItemInserted(songs.size - 1)
            }
        }
        return binding!!.root
    }

    /**
     * Splits a song name of the form "artist - title" into (artist, title); a name without the
     * separator is all title.
     */
    fun splitSongName(name: String): Pair<String?, String> {
        val separator = name.indexOf(" - ")
        if (separator < 0) return Pair(null, name)
        return Pair(name.substring(0, separator).trim(), name.substring(separator + 3).trim())
    }

    /**
     * Makes the playable item of a song whose stream is known: uri is its musicplay://playurl
     * address, songUrl the /song/url answer. The best lyric that /search/lyric finds for the song
     * goes into the item's extras (lrcId, lrcAccesskey) for the play service to fetch.
     */
    suspend fun prepareSong(artist: String?, title: String?, uri: String, songUrl: GetSongUrlBase): MediaItem {
        val lyrics = withContext(Dispatchers.IO, SearchLyricsTask(songUrl, null) as suspend CoroutineScope.() -> String?)
        val lyric = try {
            Gson().fromJson(lyrics, LyricSearchBase::class.java)?.candidates?.firstOrNull()
        } catch (e: JsonParseException) {
            null
        }
        val extras = Bundle()
        extras.putString("songHash", songUrl.hash)
        extras.putString("songtitle", title)
        extras.putString("lrcId", lyric?.id)
        extras.putString("lrcAccesskey", lyric?.accesskey)
        val metadata = MediaMetadata.Builder()
            .setTitle(title)
            .setArtist(artist)
            .setArtworkUri(songs.firstOrNull { it.hash == songUrl.hash }?.cover?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) })
            .setExtras(extras)
            .build()
        return MediaItem.Builder()
            .setMediaId(Uri.parse(uri).getQueryParameter("id") ?: uri)
            .setUri(uri)
            .setMediaMetadata(metadata)
            .build()
    }

    /**
     * Asks /song/url for a listed song's stream and makes its playable item; null when the lookup
     * fails or gives no address.
     */
    suspend fun fetchSongUrl(song: Song): MediaItem? {
        val result = withContext(Dispatchers.IO, SongUrlTask(song, null) as suspend CoroutineScope.() -> String?)
        if (result == null || result == "502" || result == "404") return null
        val data = try {
            Gson().fromJson(result, GetSongUrlBase::class.java)
        } catch (e: JsonParseException) {
            return null
        }
        // The same preference as a single play: url[1], url[0], backupUrl[1], backupUrl[0].
        val songUrl = data.url?.getOrNull(1)
            ?: data.url?.getOrNull(0)
            ?: data.backupUrl?.getOrNull(1)
            ?: data.backupUrl?.getOrNull(0)
            ?: return null
        val uri = "musicplay://playurl?id=" + song.name + song.hash + "&url=" + URLEncoder.encode(songUrl, "UTF-8") + "&hash=" + song.hash
        val nameParts = song.name?.let { splitSongName(it) }
        return prepareSong(nameParts?.first, nameParts?.second, uri, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
