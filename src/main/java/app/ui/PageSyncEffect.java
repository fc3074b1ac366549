/*
 * Calls scrollLyricIntoView at most once per instance from inside a coroutine, passing along the
 * seven values captured at construction and adding no logic of its own. invoke casts its arguments
 * and builds a fresh instance through create with the new completion. It then starts invokeSuspend
 * on that instance with Unit. The label field is the only state that changes, and it tells a
 * resumed call that the work is already done.
 */
package app.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of ContentHost's effect: scrolls the synced line into view once per launch. */
public final class PageSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState autoScroll;
    public final MutableIntState syncIndex;
    public final List lines;
    public final State syncedItem;
    public final LazyListState lazyListState;
    public final State scrollDistance;
    /**
     * A plain float copied at construction, unlike the State fields, so this instance scrolls with
     * the value it was created with.
     */
    public final float targetOffset;
    public int label;

    public PageSyncEffect(MutableState autoScroll, MutableIntState syncIndex, List lines, State syncedItem, LazyListState lazyListState, State scrollDistance, float targetOffset, Continuation completion) {
        super(2, completion);
        this.autoScroll = autoScroll;
        this.syncIndex = syncIndex;
        this.lines = lines;
        this.syncedItem = syncedItem;
        this.lazyListState = lazyListState;
        this.scrollDistance = scrollDistance;
        this.targetOffset = targetOffset;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies every captured field into the new instance; the value argument, the scope, is not
        // stored.
        return new PageSyncEffect(this.autoScroll, this.syncIndex, this.lines, this.syncedItem, this.lazyListState, this.scrollDistance, this.targetOffset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PageSyncEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Advanced before the call so a suspended call is not repeated: the resume enters
                // case 1, which only rethrows a failure carried in result.
                this.label = 1;
                if (LyricScrollAnimatorKt.scrollLyricIntoView(this.autoScroll, this.syncIndex, this.lines, this.syncedItem, this.lazyListState, this.scrollDistance, this.targetOffset, this) == suspended) {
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
