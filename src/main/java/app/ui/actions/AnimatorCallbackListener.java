package app.ui.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

import u3.v_2;

import v1.S_2;
import v1.W_2;
import v1.b0_2;

/**
 * Listener where the meaning of first and second depends on kind. Each branch casts them, so the
 * wrong types for a kind throw ClassCastException.
 */
public final class AnimatorCallbackListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind at 1, with onEnd stored in first and the animator in second.
     */
    public AnimatorCallbackListener(v_2 animator, u.e_2 onEnd) {
        this.kind = 1;
        this.second = animator;
        this.first = onEnd;
    }

    public AnimatorCallbackListener(Object target, View view, int kind) {
        this.kind = kind;
        this.first = target;
        this.second = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch(this.kind) {
            case 2:
                ((S_2)this.first).b();
                return;
            default:
                // Kinds other than 2 fall back to the adapter's empty implementation.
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
                break;
            case 1:
                ((u.e_2)this.first).remove(animation);
                ((v_2)this.second).B.remove(animation);
                break;
            case 2:
                ((S_2)this.first).a();
                break;
            default:
                // Every kind above 2 lands here. It sets 1.0F on target.a before handing target to
                // W_2.e.
                Object target = first;
                ((b0_2)target).a.d(1.0F);
                W_2.e((View)second, ((b0_2)target));
        }

    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(this.kind) {
            case 1:
                ((v_2)this.second).B.add(animator);
                break;
            case 2:
                ((S_2)this.first).c();
                break;
            default:
                super.onAnimationStart(animator);
        }

    }
}
