package com.calvidex.musicplay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.media3.session.MediaController;
import com.google.common.util.concurrent.Futures;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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

    /** Builds MainActivity and runs the main looper until the local API has answered. */
    protected MainActivity startApp() {
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        activity = activityController.get();
        if (!idleUntil(() -> activity.enabled, 30)) throw new AssertionError("local API not ready");
        return activity;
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
            shadowOf(Looper.getMainLooper()).idle();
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

    protected static MediaController controller() {
        return Futures.getUnchecked(MainActivity.controllerFuture);
    }
}
