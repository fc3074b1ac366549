package com.calvidex.musicplay.data.libraries

import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import com.calvidex.musicplay.data.songurl.getsongurl.GetSongUrlBase
import com.google.gson.Gson
import helper.AppHolder
import java.io.IOException
import kotlinx.coroutines.runBlocking
import music.api.MusicApi

/**
 * Opens the app's musicplay://playurl?id=..&url=..&hash=.. items (SongPlayer) on the real stream.
 * Tried in turn: the url the item carries, the link last opened for the song hash (url_cache),
 * and a new one from /song/url for the hash (stream links expire). The link that opens is kept
 * in url_cache. Any other URI is opened as it is.
 */
@OptIn(UnstableApi::class)
class RedirectingDataSource(private val upstream: DataSource) : DataSource {

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        val uri = dataSpec.uri
        if (uri.scheme != "musicplay") {
            return upstream.open(dataSpec)
        }
        val hash = uri.getQueryParameter("hash")
        val dao: UrlCacheDao? = AppHolder.urlCacheDao
        val cached = if (hash != null && dao != null) runBlocking { dao.getUrlByHash(hash) }?.url else null
        val links = sequence {
            yield(uri.getQueryParameter("url").orEmpty())
            if (hash != null) {
                cached?.let { yield(it) }
                fetchSongUrl(hash)?.let { yield(it) }
            }
        }.distinct()
        var failure: IOException? = null
        for (url in links) {
            try {
                val length = upstream.open(dataSpec.withUri(Uri.parse(url)))
                if (hash != null && url != cached) {
                    dao?.insert(UrlCacheEntry(hash, url))
                }
                return length
            } catch (e: IOException) {
                upstream.close()
                failure = failure ?: e
            }
        }
        throw failure!!
    }

    // The same choice as SongPlayer: url[1], url[0], backupUrl[1], backupUrl[0]; null when the
    // lookup fails ("404", "502", no answer) or names no link.
    private fun fetchSongUrl(hash: String): String? {
        val body = MusicApi.getSongUrl(hash) ?: return null
        val data = runCatching { Gson().fromJson(body, GetSongUrlBase::class.java) }.getOrNull() ?: return null
        return data.url?.getOrNull(1)
            ?: data.url?.getOrNull(0)
            ?: data.backupUrl?.getOrNull(1)
            ?: data.backupUrl?.getOrNull(0)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = upstream.read(buffer, offset, length)

    override fun getUri(): Uri? = upstream.uri

    override fun getResponseHeaders(): Map<String, List<String>> = upstream.responseHeaders

    override fun close() {
        upstream.close()
    }
}
