package app.playback;

import L7.A_2;

import android.os.Handler;

import com.calvidex.musicplay.service.PlayService;

import f6.r_2;

import t6.n_2;

import tasks.MainThreadTask;

/**
 * Coroutine body that hands a task to a handler instead of running it inline.
 */
public final class HandlerPoster extends l6.i_2 implements n_2 {
    public final MainThreadTask task;
    public final f6.n_2 handler;

    public HandlerPoster(MainThreadTask mainThreadTask, f6.n_2 lazyHandler, j6.c_2 continuation) {
        super(2, continuation);
        this.task = mainThreadTask;
        this.handler = lazyHandler;
    }

    @Override
    public final j6.c_2 create(Object obj, j6.c_2 continuation) {
        return new HandlerPoster(this.task, this.handler, continuation);
    }

    @Override // t6.n_2
    public final Object invoke(Object obj, Object obj2) {
        HandlerPoster handlerPoster = (HandlerPoster) create((A_2) obj, (j6.c_2) obj2);
        r_2 unit = r_2.a;
        handlerPoster.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S1.b_2.P(obj);
        int serviceState = PlayService.serviceState;
        ((Handler) this.handler.getValue()).post(this.task);
        return r_2.a;
    }
}
