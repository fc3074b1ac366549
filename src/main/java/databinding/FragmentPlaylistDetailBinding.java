/*
 * Inflates or wraps the playlist detail layout and exposes its root and six child views as final
 * fields. inflate builds the tree and passes it to bind. bind casts the root, and the private
 * constructor then fetches each child through required, so a missing view fails at binding time
 * instead of leaving a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidex.musicplay.R;

import util.ViewFinder;

/**
 * Binding of layout/fragment_playlist_detail: the header (name, creator, avatar, intro), the
 * play-all button and the song list.
 */
public final class FragmentPlaylistDetailBinding {
    private final LinearLayout rootView;
    public final TextView playlistName;
    public final TextView creatorName;
    public final TextView playlistIntro;
    public final ImageView creatorAvatar;
    public final Button playAllButton;
    public final RecyclerView songRecycler;

    private FragmentPlaylistDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.playlistName = required(rootView, R.id.playlistName);
        this.creatorName = required(rootView, R.id.creatorName);
        this.playlistIntro = required(rootView, R.id.playlistIntro);
        this.creatorAvatar = required(rootView, R.id.creatorAvatar);
        this.playAllButton = required(rootView, R.id.playAllButton);
        this.songRecycler = required(rootView, R.id.songRecycler);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPlaylistDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but does not receive the view yet. It is added below
        // only when attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_playlist_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlaylistDetailBinding bind(View rootView) {
        return new FragmentPlaylistDetailBinding((LinearLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = ViewFinder.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked here; a view of the wrong class throws ClassCastException at the
        // field assignment in the constructor instead.
        return (T) view;
    }
}
