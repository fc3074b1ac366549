/*
 * Service-connection callbacks chosen by kind. On disconnect, kind 0 casts its target to
 * MainActivity and marks the service as unbound. Other kinds do nothing on disconnect.
 */
package app.ui.actions;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calvidex.musicplay.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 tracks bound state on a MainActivity target.
 */
public final class MediaServiceConnection implements ServiceConnection {

    public final int kind;
    public final Object target;

    public MediaServiceConnection(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // ✅ 绑定成功
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        int kind = this.kind;
        // Both arguments are null-checked for every kind before the switch runs.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(service, "service");
        switch(kind) {
            case 0:
                throw new ClassCastException();
        }
    }

    // ❌ 绑定断开
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "name");
                MainActivity activity = (MainActivity)this.target;
                // The activity flag is cleared first and then copied into the view model, so both
                // read false afterwards.
                activity.isBound = false;
                activity.getViewModel().isBound = activity.isBound;
                return;
        }
    }
}
