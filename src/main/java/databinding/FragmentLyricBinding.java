/*
 * Inflates or wraps the lyric fragment's layout and exposes its root frame, background image and
 * compose view. inflate creates the tree and hands it to bind, which casts the root and looks both
 * children up by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import com.calvidex.musicplay.R;

/**
 * Binding of layout/fragment_lyric: the artwork background under the Compose lyric view.
 */
public final class FragmentLyricBinding {
    private final FrameLayout rootView;
    /** The song's artwork, blurred when setting_blur is on. */
    public final ImageView backgroundImage;
    /** Hosts LyricsScreen. */
    public final ComposeView composeView;

    private FragmentLyricBinding(FrameLayout rootView, ImageView backgroundImage, ComposeView composeView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.composeView = composeView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentLyricBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent build layout params while
        // attaching stays under this method's control.
        View root = inflater.inflate(R.layout.fragment_lyric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLyricBinding bind(View root) {
        // findViewById yields null for an id absent from the layout, so these fields can be null;
        // a root that is not a FrameLayout throws ClassCastException.
        return new FragmentLyricBinding((FrameLayout) root, (ImageView) root.findViewById(R.id.background_image),
                (ComposeView) root.findViewById(R.id.compose_view));
    }
}
