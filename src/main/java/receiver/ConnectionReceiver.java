package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calvidex.musicplay.MainActivity;

/**
 * Receives NodeBridge.ACTION_NODE_READY, sent once the local API is up, and marks the activity
 * enabled.
 */
public final class ConnectionReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public ConnectionReceiver(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Registered for NodeBridge.ACTION_NODE_READY only.
        Log.d("MainActivity", "local API ready");
        this.activity.enabled = true;
    }
}
