package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.calvidex.musicplay.MainActivity;

import helper.AppHolder;

/**
 * Receives NodeBridge.ACTION_NODE_READY, sent once the local API is up, marks the activity
 * enabled and shows the current destination again, so a screen made while the API was down
 * (the dashboard loads only when enabled) loads its data.
 */
public final class ConnectionReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public ConnectionReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Registered for NodeBridge.ACTION_NODE_READY only.
        Log.d("MainActivity", "local API ready");
        this.activity.enabled = true;
        // The receiver stays registered after its activity is replaced or destroyed; only the shown
        // one reloads.
        if (this.activity != MainActivity.instance || this.activity.isDestroyed()) return;
        NavController nav = AppHolder.getNavController(this.activity);
        NavBackStackEntry entry = nav.getCurrentBackStackEntry();
        if (entry != null) {
            int id = entry.getDestination().getId();
            nav.navigate(id, entry.getArguments(), new NavOptions.Builder().setPopUpTo(id, true).build());
        }
    }
}
