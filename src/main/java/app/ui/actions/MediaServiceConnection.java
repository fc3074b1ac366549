package app.ui.actions;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.calvidex.musicplay.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 tracks bound state on a MainActivity target. Any other kind hands the binder to a g3.n_2
 * target.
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
        Intrinsics.checkNotNullParameter(name, "name");
        // Both arguments must be non-null, and a null throws before any work.
        Intrinsics.checkNotNullParameter(service, "service");
        switch(kind) {
            case 0:
                throw new ClassCastException();
            default:
                int serviceFlag = g3.o_2.f;
                // queryLocalInterface returns the in-process implementation when the service lives
                // in this process. Otherwise the binder is wrapped in a new proxy.
                IInterface localInterface = service.queryLocalInterface(g3.g.d);
                g3.g qService;
                if (localInterface != null && localInterface instanceof g3.g) {
                    qService = (g3.g)localInterface;
                } else {
                    g3.f_2 proxy = new g3.f_2();
                    qService = proxy;
                    proxy.e = service;
                }

                g3.n_2 client = (g3.n_2)this.target;
                // g is stored before the registration call, so it stays set even if that call
                // fails.
                client.g = qService;

                try {
                    client.f = qService.z(client.j, client.a);
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                return;
        }
    }

    // ❌ 绑定断开
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "name");
                MainActivity activity = (MainActivity)this.target;
                activity.isBound = false;
                // Keeps the view model's isBound in step with the activity's after a disconnect.
                activity.getViewModel().isBound = activity.isBound;
                return;
            default:
                Intrinsics.checkNotNullParameter(name, "name");
                ((g3.n_2)this.target).g = null;
                return;
        }
    }
}
