/*
 * Calls animateSlider at most once per instance from a coroutine, using the nine values captured
 * at construction and adding no logic of its own. The State and MutableState fields are references
 * shared with the caller. index, maxOffset and minOffset are fixed copies taken when the instance
 * is built. invoke creates a new instance through create and starts it with Unit, and label keeps
 * a resumed instance from calling animateSlider a second time.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of PageIndicatorContent's effect: runs animateSlider once per launch. */
public final class SliderAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State lines;
    public final int index;
    public final MutableIntState syncIndex;
    public final State translateX;
    public final State sliderVisible;
    public final State startOffset;
    public final MutableState sliderWidth;
    /**
     * Passed to animateSlider as maxOffset then minOffset; the constructor, create and the call
     * all keep this order, so swapping them in any one place swaps the bounds.
     */
    public final float maxOffset;
    public final float minOffset;
    public int label;

    public SliderAnimator(State lines, int index, MutableIntState syncIndex, State translateX, State sliderVisible, State startOffset, MutableState sliderWidth, float maxOffset, float minOffset, Continuation completion) {
        super(2, completion);
        this.lines = lines;
        this.index = index;
        this.syncIndex = syncIndex;
        this.translateX = translateX;
        this.sliderVisible = sliderVisible;
        this.startOffset = startOffset;
        this.sliderWidth = sliderWidth;
        this.maxOffset = maxOffset;
        this.minOffset = minOffset;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SliderAnimator(this.lines, this.index, this.syncIndex, this.translateX, this.sliderVisible, this.startOffset, this.sliderWidth, this.maxOffset, this.minOffset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SliderAnimator) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When animateSlider returns this marker, the method returns it too and the coroutine
        // waits for its resume, which enters case 1.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (SliderAnimatorKt.animateSlider(this.lines, this.index, this.syncIndex, this.translateX, this.sliderVisible, this.startOffset, this.sliderWidth, this.maxOffset, this.minOffset, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
