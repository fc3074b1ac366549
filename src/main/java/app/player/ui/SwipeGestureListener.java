/*
 * Turns a fast leftward fling into opening the fragment's navigation.
 */
package app.player.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calvidex.musicplay.ui.player.PlayerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PlayerFragment fragment;

    public SwipeGestureListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onFling(MotionEvent event, MotionEvent motionEvent, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(motionEvent, "e2");
        Float floatOrNull = null;
        // A null first event gives no distance, so the fling is ignored and false is returned.
        if (event != null) {
            float startX = event.getX();
            float endX = motionEvent.getX();
            floatOrNull = Float.valueOf(startX - endX);

        }
        if (floatOrNull != null) {
            // Start x minus end x must exceed 100 pixels, with horizontal speed above 200. For
            // example, a fling from 500 to 350 at -800 px/s gives a distance of 150 and a speed of
            // 800, so navigation opens and the event is consumed.
            if (floatOrNull.floatValue() > 100.0f && Math.abs(velocityX) > 200.0f) {
                fragment.openNavigation();
                return true;
            }
        }

        return false;
    }
}
