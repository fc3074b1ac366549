/*
 * Serves every item list through one adapter. kind is set at construction and picks the layout in
 * onCreateViewHolder and the cast and binding in onBindViewHolder. Both switches must stay in
 * step, and items must hold only the type that kind expects, or the cast throws
 * ClassCastException. Covers load through loadCover. Theme, song, playlist and keyword views click
 * through ClickHandler, while search suggestions call callback directly.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ClickHandler;

import com.bumptech.glide.Glide;
import com.calvidex.musicplay.R;
import com.calvidex.musicplay.data.KeywordGroup;
import com.calvidex.musicplay.data.KeywordItem;
import com.calvidex.musicplay.data.RecordData;
import com.calvidex.musicplay.data.ThemeMusicScene;
import com.calvidex.musicplay.data.user.likeplaylist.Info;
import com.calvidex.musicplay.data.user.playListDetail.songlist.Song;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One list adapter for every item list of the app. kind fixes the item type of the list:
 * 0 search suggestion (RecordData), 1 theme card (ThemeMusicScene), 2 song row (Song),
 * 3 playlist card (Info), any other value a hot-search group (KeywordGroup). A picked item is
 * handed to callback.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    /**
     * Read by position on each bind and counted by getItemCount; the adapter never modifies it.
     */
    public final List<?> items;
    /**
     * EndAction reads this field and skips the call when it is null.
     */
    public final Function1 callback;
    /**
     * One value covers the whole list, so every holder has the same layout and any recycled holder
     * fits any position.
     */
    public final int kind;

    public ItemAdapter(List<?> items, Function1 callback, int kind) {
        this.items = items;
        this.callback = callback;
        this.kind = kind;
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Any kind outside 0 to 3, negatives included, gets the hot-search group layout; kind 4,
        // for example, inflates item_keyword_group.
        switch (kind) {
            case 0:
                layout = R.layout.item_search_record;
                break;
            case 1:
                layout = R.layout.item_theme;
                break;
            case 2:
                layout = R.layout.item_song;
                break;
            case 3:
                layout = R.layout.item_playlist;
                break;
            default:
                layout = R.layout.item_keyword_group;
        }
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies its layout params.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        View view = holder.itemView;
        Object item = items.get(position);
        switch (kind) {
            case 0:
                RecordData record = (RecordData) item;
                ((TextView) view.findViewById(R.id.hintText)).setText(record.getHintInfo());
                view.setOnClickListener(v -> callback.invoke(record));
                break;
            case 1:
                ThemeMusicScene scene = (ThemeMusicScene) item;
                ((TextView) view.findViewById(R.id.itemTitle)).setText(scene.getTitle());
                loadCover(view, scene.getPic());
                view.setOnClickListener(new ClickHandler(2, this, scene));
                break;
            case 2:
                Song song = (Song) item;
                ((TextView) view.findViewById(R.id.itemTitle)).setText(song.getName());
                loadCover(view, song.getCover());
                view.setOnClickListener(new ClickHandler(1, song, this));
                break;
            case 3:
                Info info = (Info) item;
                ((TextView) view.findViewById(R.id.itemTitle)).setText(info.getName());
                loadCover(view, info.getPic());
                view.setOnClickListener(new ClickHandler(3, this, info));
                break;
            default:
                KeywordGroup group = (KeywordGroup) item;
                ((TextView) view.findViewById(R.id.itemTitle)).setText(group.getName());
                LinearLayout rows = view.findViewById(R.id.keywordRows);
                // A recycled group view still holds its earlier group's keyword rows, so they are
                // cleared before refilling.
                rows.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(view.getContext());
                for (KeywordItem keyword : group.getItems()) {
                    // Each row takes its layout params from rows without being attached, and is
                    // added only after its text and click are set.
                    TextView row = (TextView) inflater.inflate(R.layout.item_keyword, rows, false);
                    row.setText(keyword.getDisplayText());
                    row.setOnClickListener(new ClickHandler(4, this, keyword));
                    rows.addView(row);
                }
        }
    }

    private static void loadCover(View view, String url) {
        ImageView cover = view.findViewById(R.id.itemCover);
        // Glide binds the load to the cover view, so a rebind replaces any earlier request on that
        // view. The placeholder shows until the image arrives.
        Glide.with(cover).load(url).placeholder(R.drawable.cover_placeholder).into(cover);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
