package app.actions;

import android.view.View;

import app.adapters.ItemAdapter;

/**
 * Runs when an item's press animation ends: the item scales back to full size and the picked
 * payload (a theme, a playlist or a keyword) goes to the adapter's callback.
 */
public final class EndAction implements Runnable {
    public final View view;
    public final ItemAdapter adapter;
    public final Object payload;

    public EndAction(View view, ItemAdapter adapter, Object payload) {
        this.view = view;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final void run() {
        view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
        if (adapter.callback != null) {
            adapter.callback.invoke(payload);
        }
    }
}
