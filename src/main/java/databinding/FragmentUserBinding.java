/*
 * Inflates or wraps the user page layout and exposes its root and twenty children as final fields.
 * inflate builds the tree and hands it to bind, which casts the root to LinearLayout. The private
 * constructor then resolves every child through required, so one absent id stops binding with a
 * NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidex.musicplay.R;
import com.google.android.material.appbar.MaterialToolbar;

import util.ViewFinder;

/**
 * Binding of layout/fragment_user: the toolbar, the logged-out hint (loginLayout), the profile
 * card (userLayout: errorView, loadingIndicator, contentView with the avatar, the nickname and the
 * detail rows) and the playlists (userContentLayout).
 */
public final class FragmentUserBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    /**
     * These six blocks are typed only as View, so callers get View methods such as visibility but
     * need their own cast for anything more specific.
     */
    public final View loginLayout;
    public final View userLayout;
    public final View userContentLayout;
    public final View errorView;
    public final View loadingIndicator;
    public final View contentView;
    public final ImageView avatar;
    public final TextView nicknameText;
    public final TextView genderText;
    public final TextView gradeText;
    public final TextView durationText;
    public final TextView locationText;
    public final TextView birthdayText;
    public final TextView occupationText;
    public final TextView fansText;
    public final TextView followsText;
    public final TextView visitorsText;
    public final TextView registerTimeText;
    public final RecyclerView playlistRecycler;

    /**
     * Lookups run in field order, so when several ids are absent the exception names the first one
     * reached, starting with the toolbar.
     */
    private FragmentUserBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = required(rootView, R.id.toolbar);
        this.loginLayout = required(rootView, R.id.loginLayout);
        this.userLayout = required(rootView, R.id.userLayout);
        this.userContentLayout = required(rootView, R.id.userContentLayout);
        this.errorView = required(rootView, R.id.errorView);
        this.loadingIndicator = required(rootView, R.id.loadingIndicator);
        this.contentView = required(rootView, R.id.contentView);
        this.avatar = required(rootView, R.id.avatar);
        this.nicknameText = required(rootView, R.id.nicknameText);
        this.genderText = required(rootView, R.id.genderText);
        this.gradeText = required(rootView, R.id.gradeText);
        this.durationText = required(rootView, R.id.durationText);
        this.locationText = required(rootView, R.id.locationText);
        this.birthdayText = required(rootView, R.id.birthdayText);
        this.occupationText = required(rootView, R.id.occupationText);
        this.fansText = required(rootView, R.id.fansText);
        this.followsText = required(rootView, R.id.followsText);
        this.visitorsText = required(rootView, R.id.visitorsText);
        this.registerTimeText = required(rootView, R.id.registerTimeText);
        this.playlistRecycler = required(rootView, R.id.playlistRecycler);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without receiving the view. It is added below only when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUserBinding bind(View rootView) {
        return new FragmentUserBinding((LinearLayout) rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        // The result is cast to whatever field type the call site assigns it to, so the same
        // helper serves the toolbar, image, text and list fields.
        View view = ViewFinder.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Erasure makes this cast unchecked; a view of another class fails with ClassCastException
        // at the assignment in the constructor.
        return (T) view;
    }
}
