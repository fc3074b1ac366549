package com.calvidex.musicplay;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession;
import com.calvidex.musicplay.util.AppDatabase;
import com.calvidex.musicplay.util.NodeBridge;
import com.calvidex.musicplay.util.UrlDatabase;
import com.google.common.util.concurrent.Futures;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import music.api.MusicApi;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app as Android would: MainActivity binds PlayService for real, the service starts the
 * local API. Every test runs in this one sandbox configuration (the JNI stand-in loads once per JVM).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class AppTestBase {
    protected ActivityController<MainActivity> activityController;
    protected MainActivity activity;

    /**
     * Each test is a fresh install, but the Room databases are process-wide singletons that outlive
     * it (a queue saved by one test would come back at the next one's start): empty them. So is
     * media3's register of sessions (one per id): a session whose service outlived an earlier test
     * (Robolectric forgets its bindings between tests) is released. MusicApi.prefs, bound once per
     * process to that start's play_setting_prefs, is bound to this test's file, as a fresh process
     * would have it.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void freshAppData() throws Exception {
        Field sessions = MediaSession.class.getDeclaredField("SESSION_ID_TO_SESSION_MAP");
        sessions.setAccessible(true);
        for (MediaSession session : new ArrayList<>(((Map<String, MediaSession>) sessions.get(null)).values())) {
            session.getPlayer().release();
            session.release();
        }
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        Field apiPrefs = MusicApi.class.getField("prefs");
        unsafe.putObject(unsafe.staticFieldBase(apiPrefs), unsafe.staticFieldOffset(apiPrefs),
                RuntimeEnvironment.getApplication().getSharedPreferences("play_setting_prefs", 0));
        // Frames run as the looper clock moves (idleFor/idleUntil): unpaused, a running marquee or
        // Compose animation would push the clock, and with it the player, ahead at every idle.
        ShadowChoreographer.setPaused(true);
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
            if (UrlDatabase.instance != null) UrlDatabase.instance.clearAllTables();
        }).get();
    }

    /**
     * Builds MainActivity and runs the main looper until the local API has answered and its ready
     * broadcast has come (the activity shows its current screen again then).
     */
    protected MainActivity startApp() {
        AtomicBoolean ready = new AtomicBoolean();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ready.set(true);
            }
        }, new IntentFilter(NodeBridge.ACTION_NODE_READY));
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        activity = activityController.get();
        if (!idleUntil(() -> activity.enabled && ready.get(), 30)) throw new AssertionError("local API not ready");
        return activity;
    }

    /**
     * Ends the app as leaving it would: the activity is destroyed and PlayService unbound, so the
     * service is destroyed and releases its media session (media3 allows one session per id per
     * process, and every test of the JVM runs in this one process).
     */
    @After
    public void closeApp() {
        try {
            if (activityController != null && !activityController.get().isDestroyed()) activityController.pause().stop().destroy();
        } finally {
            unbindAll();
        }
    }

    private static void unbindAll() {
        for (ServiceConnection c : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections())) {
            RuntimeEnvironment.getApplication().unbindService(c);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while real time passes (network and service threads are real). */
    protected static void idleFor(long millis) {
        idleUntil(() -> false, 0, millis);
    }

    protected static boolean idleUntil(BooleanSupplier condition, long seconds) {
        return idleUntil(condition, seconds, 0);
    }

    private static boolean idleUntil(BooleanSupplier condition, long seconds, long millis) {
        long end = System.currentTimeMillis() + seconds * 1000 + millis;
        do {
            // the looper's clock moves with the time slept, so delayed posts run as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The destination the nav host shows. */
    protected Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** GET on the API stand-in, as JSON (error answers too), read directly, not through the app. */
    protected static JSONObject api(String pathAndQuery) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:9600" + pathAndQuery).openConnection(Proxy.NO_PROXY);
        try (InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /** How many player listeners the app's controller holds. */
    protected static int controllerListeners() throws Exception {
        Field impl = MediaController.class.getDeclaredField("impl");
        impl.setAccessible(true);
        Object base = impl.get(controller());
        Field listeners = base.getClass().getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((ListenerSet<?>) listeners.get(base)).size();
    }

    /** The app's controller; it connects through main-looper messages, so the looper runs meanwhile. */
    protected static MediaController controller() {
        if (!idleUntil(MainActivity.controllerFuture::isDone, 20)) throw new AssertionError("controller not connected");
        return Futures.getUnchecked(MainActivity.controllerFuture);
    }
}
