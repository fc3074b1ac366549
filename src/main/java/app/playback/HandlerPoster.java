/*
 * Coroutine body that hands a MainThreadTask to a lazily created Handler. invoke builds a new
 * instance through create and runs invokeSuspend once. That call resolves the Lazy on first use
 * and posts the task, so the task runs later on that Handler's looper rather than inside the
 * coroutine.
 */
package app.playback;

import android.os.Handler;

import com.calvidex.musicplay.service.PlayService;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tasks.MainThreadTask;

public final class HandlerPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainThreadTask task;
    public final Lazy handler;

    public HandlerPoster(MainThreadTask task, Lazy handler, Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.handler = handler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandlerPoster(this.task, this.handler, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        HandlerPoster handlerPoster = (HandlerPoster) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handlerPoster.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int serviceState = PlayService.serviceState;
        ((Handler) this.handler.getValue()).post(this.task);
        return Unit.INSTANCE;
    }
}
