/*
 * Checks the local API's start end to end. A receiver counts ready broadcasts, startApp launches
 * the app, and the test then checks the service state, the unpacked main.js, exactly one ready
 * broadcast and the activity's enabled flag. It finishes by calling MusicApi against the server
 * that started.
 */
package com.calvidex.musicplay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.calvidex.musicplay.AppTestBase;
import com.calvidex.musicplay.service.PlayService;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import music.api.MusicApi;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The local API's start: PlayService -> NodeBridge.startNode() -> node on the unpacked script -> the ready broadcast. */
public class NodeBridgeTest extends AppTestBase {

    @Test
    public void serviceStartsTheLocalApiAndItsReadyLineReachesTheActivity() throws Exception {
        // The receiver is registered before startApp so a broadcast sent during start is counted;
        // the wait needs the count to be exactly 1, so a second broadcast delivered before the
        // check makes it fail.
        AtomicInteger ready = new AtomicInteger();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ready.incrementAndGet();
            }
        }, new IntentFilter(NodeBridge.ACTION_NODE_READY));

        startApp();
        // After start the service reports state 1.
        assertEquals(1, PlayService.serviceState);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "nodejs_files/main.js").isFile());
        assertTrue("no ready broadcast", idleUntil(() -> ready.get() == 1, 10));
        assertTrue(activity.enabled);
        // The server that line announced answers the app's own calls.
        assertEquals("404", MusicApi.getSongUrl("0123456789ABCDEF0123456789ABCDEF"));
    }
}
