/*
 * Coroutine body that starts five value animators built elsewhere, but only while the fragment
 * still has its view binding. create copies the animators into a fresh instance for each run, and
 * invoke runs it once with Unit. The body never suspends.
 */
package app.player.ui;

import android.animation.ValueAnimator;

import com.calvidex.musicplay.ui.player.PlayerFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class StartAnimatorsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerFragment fragment;
    public final ValueAnimator firstAnimator;
    public final ValueAnimator secondAnimator;
    public final ValueAnimator thirdAnimator;
    public final ValueAnimator fourthAnimator;
    public final ValueAnimator fifthAnimator;


    public StartAnimatorsCoroutine(PlayerFragment fragment, ValueAnimator firstAnimator, ValueAnimator secondAnimator, ValueAnimator thirdAnimator, ValueAnimator fourthAnimator, ValueAnimator fifthAnimator, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
        this.thirdAnimator = thirdAnimator;
        this.fourthAnimator = fourthAnimator;
        this.fifthAnimator = fifthAnimator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartAnimatorsCoroutine(fragment, firstAnimator, secondAnimator, thirdAnimator, fourthAnimator, fifthAnimator, completion);
    }

    @Override
    public final Object invoke(Object obj,Object obj1) {
        return ((StartAnimatorsCoroutine) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown before any animator starts.
        ResultKt.throwOnFailure(result);
            // If the view is gone, none of the animators is started, so they never run against a
            // destroyed view.
            if (fragment._binding != null) {
                // The five animators start back to back in one pass, with no delay between them,
                // in the order the constructor received them.
                firstAnimator.start();
                secondAnimator.start();
                thirdAnimator.start();
                fourthAnimator.start();
                fifthAnimator.start();
            }
            return Unit.INSTANCE;
    }
}
