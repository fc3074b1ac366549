package app.playback;

import L7.A_2;

import android.util.Log;

import com.calvidex.musicplay.service.PlayService;
import com.calvidex.musicplay.util.NodeBridge;

import f6.r_2;

import t6.n_2;

import u6.l_2;

/**
 * Coroutine body that starts the Node.js runtime once and reports the outcome to the log.
 */
public final class NodeStartCoroutine extends l6.i_2 implements n_2 {
    public final PlayService service;

    public NodeStartCoroutine(PlayService playService, j6.c_2 continuation) {
        super(2, continuation);
        this.service = playService;
    }

    @Override
    public final j6.c_2 create(Object obj, j6.c_2 continuation) {
        return new NodeStartCoroutine(this.service, continuation);
    }

    @Override // t6.n_2
    public final Object invoke(Object obj, Object obj2) {
        NodeStartCoroutine nodeStartCoroutine = (NodeStartCoroutine) create((A_2) obj, (j6.c_2) obj2);
        r_2 unit = r_2.a;
        nodeStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        S1.b_2.P(obj);
        // A startup failure is logged and swallowed, so the coroutine always completes with the
        // unit value and the exception never reaches the caller's scope.
        try {
            NodeBridge.startNode();
            Log.d("PlayService", "Node.js 启动完成");
            this.service.getClass();
        } catch (Exception e) {
            Log.e("PlayService", "启动 Node.js 失败", e);
            this.service.getClass();
            this.service.getClass();
            l_2.e(e.toString(), "<set-?>");
        }
        return r_2.a;
    }
}
