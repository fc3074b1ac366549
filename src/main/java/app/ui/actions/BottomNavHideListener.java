/*
 * Animator listener that sets the held bottom navigation view to GONE when an animation ends,
 * after a null check on the animation. Both branches run the same code, so kind has no effect.
 */
package app.ui.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavHideListener extends AnimatorListenerAdapter {
    public final int kind;
    public final BottomNavigationView view;

    public BottomNavHideListener(BottomNavigationView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // GONE, unlike INVISIBLE, removes the view from layout so it no longer takes up
                // space.
                this.view.setVisibility(View.GONE);
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.view.setVisibility(View.GONE);
        }

    }
}
