package app.actions;

import android.view.View;

import app.adapters.ItemAdapter;

/**
 * Runs when an item's press animation ends: the item scales back to full size and the picked
 * payload goes to the adapter's callback. The kinds (12 theme, 13 playlist, 14 keyword) differ
 * only in the payload type and run the same steps.
 */
public final class EndAction implements Runnable {
    public final int kind;
    public final View view;
    public final ItemAdapter adapter;
    public final Object payload;

    public EndAction(View view, ItemAdapter adapter, Object payload, int kind) {
        this.kind = kind;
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
