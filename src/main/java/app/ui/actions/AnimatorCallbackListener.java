/*
 * Animator listener whose behaviour depends on kind. Kind 0 hides a LinearLayout and a bottom
 * navigation view when the animation ends. Kind 2 passes start, end and cancel on to a
 * ViewPropertyAnimatorListener along with the stored view. Other kinds leave start and cancel to
 * the adapter and do nothing on end.
 */
package app.ui.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.core.view.ViewPropertyAnimatorListener;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorCallbackListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * first and second are cast according to kind only when a callback fires, so a pair that does
     * not match the kind throws ClassCastException at that point, not at construction.
     */
    public final Object first;
    public final Object second;

    public AnimatorCallbackListener(Object target, View view, int kind) {
        this.kind = kind;
        this.first = target;
        this.second = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch(this.kind) {
            case 2:
                ((ViewPropertyAnimatorListener)this.first).onAnimationCancel((View)this.second);
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((LinearLayout)this.first).setVisibility(View.GONE);
                ((BottomNavigationView)second).setVisibility(View.GONE);
                // Kind 1 and any other unmatched kind fall through the switch and do nothing on
                // end.
                break;
            case 2:
                ((ViewPropertyAnimatorListener)this.first).onAnimationEnd((View)this.second);
                break;
        }

    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(this.kind) {
            case 2:
                ((ViewPropertyAnimatorListener)this.first).onAnimationStart((View)this.second);
                break;
            default:
                super.onAnimationStart(animator);
        }

    }
}
