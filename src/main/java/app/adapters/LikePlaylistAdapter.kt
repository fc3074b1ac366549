/*
 * Shows Info items as cards. Holder looks up its three views once per inflated card. Each bind
 * fills them from the item at that position, loads the cover with Glide and sets a click that
 * passes that same item to onClick.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvidex.musicplay.R
import com.calvidex.musicplay.data.user.likeplaylist.Info

/**
 * The user's playlists as cards (cover, name, song count); a tapped card goes to onClick.
 */
class LikePlaylistAdapter(
    private val items: List<Info>,
    private val onClick: (Info) -> Unit
) : RecyclerView.Adapter<LikePlaylistAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws at once when the layout lacks the id, rather than leaving a null
         * field.
         */
        val cover: ImageView = view.requireViewById(R.id.playlistCover)
        val name: TextView = view.requireViewById(R.id.playlistName)
        val count: TextView = view.requireViewById(R.id.playlistCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_like_playlist, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.count.text = holder.itemView.context.getString(R.string.playlist_song_count, item.count)
        Glide.with(holder.cover)
            .load(item.pic)
            .placeholder(R.drawable.cover_placeholder)
            .into(holder.cover)
        // The listener is set again on every bind, so a recycled card reports the item it now
        // shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
