/*
 * Starts Node.js through NodeBridge on a coroutine and logs the outcome under the PlayService tag.
 * invoke builds a new instance through create and runs invokeSuspend once. An Exception from the
 * start is logged with its stack trace and not rethrown, so such a failure still ends the
 * coroutine with Unit.
 */
package app.playback;

import android.util.Log;

import com.calvidex.musicplay.service.PlayService;
import com.calvidex.musicplay.util.NodeBridge;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class NodeStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayService service;

    public NodeStartCoroutine(PlayService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NodeStartCoroutine(this.service, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        NodeStartCoroutine nodeStartCoroutine = (NodeStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        nodeStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // The success message is logged only when startNode returns without throwing.
            NodeBridge.startNode();
            Log.d("PlayService", "Node.js 启动完成");
            this.service.getClass();
        } catch (Exception e) {
            // Only Exception is caught here; an Error from startNode still propagates out of the
            // coroutine.
            Log.e("PlayService", "启动 Node.js 失败", e);
            this.service.getClass();
            this.service.getClass();
            Intrinsics.checkNotNullParameter(e.toString(), "<set-?>");
        }
        return Unit.INSTANCE;
    }
}
