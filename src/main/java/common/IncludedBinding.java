/*
 * Looks up the progress bar and then the retry button under the given root, and returns them in
 * one holder together with the root cast to LinearLayout, so rootView and loadingLayout are the
 * same view.
 */
package common;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.calvidex.musicplay.R;

import util.ViewFinder;

/**
 * Binding of layout/include_load_state, the loading/retry block included once per dashboard
 * section. Its root is the loadingLayout.
 */
public final class IncludedBinding {
    private final LinearLayout rootView;
    public final LinearLayout loadingLayout;
    public final ProgressBar progressBar;
    public final Button retryButton;

    private IncludedBinding(LinearLayout rootView, LinearLayout loadingLayout, ProgressBar progressBar,
                            Button retryButton) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in order and id always holds the one being tried, so the exception names the
     * first missing view: with no progress bar it names progressBar, and the button is never
     * looked up.
     */
    public static IncludedBinding bind(View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.retryButton;
            Button retryButton = (Button) ViewFinder.findChildViewById(rootView, id);
            if (retryButton != null) {
                // A root that is not a LinearLayout fails here with a ClassCastException, not the
                // missing-view error.
                LinearLayout loadingLayout = (LinearLayout) rootView;
                return new IncludedBinding(loadingLayout, loadingLayout, progressBar, retryButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
