/*
 * Wraps one suspending call to resetFlagAfterDelay in a coroutine state machine, and the two
 * MutableState fields pass through to it unchanged. invoke makes a fresh copy through create and
 * starts its invokeSuspend with Unit. The label field then records whether that call has already
 * been made.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body of PlayerContent's effect: runs resetFlagAfterDelay once. */
public final class FlagResetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState userScrolling;
    public final MutableState autoScroll;
    /**
     * Holds 0 before the call and 1 once it has been made; any other value reaches the default
     * branch and throws.
     */
    public int label;

    public FlagResetEffect(MutableState userScrolling, MutableState autoScroll, Continuation completion) {
        super(2, completion);
        this.userScrolling = userScrolling;
        this.autoScroll = autoScroll;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FlagResetEffect(this.userScrolling, this.autoScroll, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FlagResetEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so if it suspends, the later resume enters case 1 instead
                // of calling again.
                this.label = 1;
                if (FlagResetDelayKt.resetFlagAfterDelay(this.userScrolling, this.autoScroll, this) == suspended) {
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
