package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view below a binding's root, the way generated view bindings do.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Searches the root's children (not the root itself) for the id; null when the root is not a
     * ViewGroup or no child holds the id.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
