/*
 * Runs one of two actions on a view at a later point, the action being chosen by kind at
 * construction.
 */
package app.audio.format;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ViewRunnable implements Runnable {

    // 0 clears a view tag, anything else shows the soft keyboard for the view
    public final int kind;

    public final View view;

    public ViewRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        View v = this.view;
        switch (this.kind) {
            case 0:
                // Removes whatever value is stored under this tag key by setting it to null.
                v.setTag(2131362063, null);
                return;
            default:
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
                return;
        }
    }

}
