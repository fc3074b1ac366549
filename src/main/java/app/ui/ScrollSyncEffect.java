/*
 * Wraps one call to scrollToLyricIndex in a coroutine, passing the five captured values through
 * unchanged. invoke makes a new instance via create and runs its invokeSuspend with Unit. The
 * label field then keeps a resume from repeating the call.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of OverlayContent's effect: jumps to the line at the current position once. */
public final class ScrollSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kept as a function rather than a value, so whatever it returns is computed only when it is
     * called, not when this object is built.
     */
    public final Function0 currentPosition;
    public final List lines;
    public final MutableIntState syncIndex;
    public final LazyListState lazyListState;
    public final float targetOffset;
    public int label;

    public ScrollSyncEffect(Function0 currentPosition, List lines, MutableIntState syncIndex, LazyListState lazyListState, float targetOffset, Continuation completion) {
        super(2, completion);
        this.currentPosition = currentPosition;
        this.lines = lines;
        this.syncIndex = syncIndex;
        this.lazyListState = lazyListState;
        this.targetOffset = targetOffset;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollSyncEffect(this.currentPosition, this.lines, this.syncIndex, this.lazyListState, this.targetOffset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScrollSyncEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label becomes 1 before the call, so if it returns COROUTINE_SUSPENDED the later
                // resume lands in case 1 rather than calling scrollToLyricIndex again.
                this.label = 1;
                if (ScrollToLyricIndexKt.scrollToLyricIndex(this.currentPosition, this.lines, this.syncIndex, this.lazyListState, this.targetOffset, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 ends here with an IllegalStateException; both known
                // cases fall through to return Unit.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
