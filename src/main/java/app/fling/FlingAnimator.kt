/*
 * Holds the state for two kinds of work, chosen by constructor: scroll handling built around a
 * J0_2 logic object, and opening assets with reports run on an executor. On the scroll path,
 * dispatchScroll records each delta in the velocity tracker and folds in any deltas queued in the
 * object the first constructor stores in tempFile, using drainPending. It then runs the X_2 block
 * inside runScroll, which keeps busy true throughout. receiveNext waits for one later delta and
 * updates the same holders. Afterward, the tracked velocity, or a fallback built from the consumed
 * amount, goes to the owner node. Fields are Any? and cast at each use, so each method works only
 * on an instance from the matching constructor.
 */
package app.fling

import L7.C_2
import L7.u0_2

import U1.n_2

import android.content.res.AssetManager
import android.os.Build

import app.fling.d_2
import app.fling.e_2

import h0.q_2

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import u0.l_2

import u6.u_2
import u6.x_2

import z.B0_2
import z.F0_2
import z.J0_2
import z.Q_2
import z.S_2
import z.X_2
import z.Z_2
import z.b0_2
import z.d0_2
import z.e0_2
import z.y0_2

class FlingAnimator {
    /**
     * Set true on entry to runScroll and cleared in its finally block, so it is true only while a
     * scroll block is running.
     */
    var busy: Boolean = false
    /**
     * Holds the J0_2 logic in the first constructor, which scrollBy reads, and an Executor in the
     * second, which dispatch needs.
     */
    val executor: Any?
    val callback: Any?
    var fileName: Any? = null
    /**
     * In the first constructor, this is the queue that dispatchScroll passes to drainPending; in
     * the second, it is a File.
     */
    val tempFile: Any?
    val encryptingKey: Serializable?
    var state: Any? = null
    /**
     * Only the first constructor sets this; it stays null otherwise, so trackDelta and
     * dispatchScroll fail on an asset instance.
     */
    var velocityTracker: Any? = null

    constructor(logic: J0_2, handler: u7.k, owner: Y.b_2, state: V0.c_2) {
        executor = logic
        callback = handler
        encryptingKey = owner
        this.state = state
        tempFile = N7.j_2.a(Int.MAX_VALUE, 6, null)
        velocityTracker = l_2(11)
    }

    /**
     * Leaves state and velocityTracker null, so the scroll functions cannot use an instance built
     * here.
     */
    constructor(manager: AssetManager, executor: Executor, callback: d_2, fileName: String, tempFile: File) {
        busy = false
        this.executor = executor
        this.callback = callback
        this.fileName = fileName
        this.tempFile = tempFile
        // Byte layout picked by the running API level; none below 27.
        encryptingKey = when (Build.VERSION.SDK_INT) {
            in 31..Int.MAX_VALUE -> e_2.d
            27 -> e_2.f
            28, 29, 30 -> e_2.e
            else -> null
        }
    }

    // Returns null when the asset can't be opened; a compressed asset is reported to the callback.
    @Throws(IOException::class)
    fun openAssetStream(mAssetManager: AssetManager, fileName: String): FileInputStream? {
        try {
            val afd = mAssetManager.openFd(fileName)
            return afd.createInputStream()
        } catch (e: FileNotFoundException) {
            // openFd cannot open a compressed asset, so only that failure reaches the callback;
            // any other FileNotFoundException also ends in null, and other IOExceptions propagate.
            if (e.message?.contains("compressed") == true) {
                (callback as d_2).t()
            }
        }
        return null
    }

    // Runs the report task on the executor.
    fun dispatch(code: Int, data: Serializable?) {
        // The task holds this animator, so it sees the field values at the time the executor runs
        // it; executor must be the Executor from the second constructor.
        val task = n_2(this, code, data, 4)
        (executor as Executor).execute(task)
    }

    // Feeds the delta's x and y parts, stamped with its time, into the velocity tracker.
    fun trackDelta(delta: S_2) {
        val time = delta.b
        val tracker = velocityTracker as l_2
        val offset = delta.a
        // The offset packs two float bit patterns into one Long, x in the high 32 bits and y in
        // the low 32; for example, 0x3F80000040000000 gives dx 1.0 and dy 2.0.
        val dx = Float.fromBits((offset shr 32).toInt())
        (tracker.b as v0.c_2).a(time, dx)
        val dy = Float.fromBits((offset and 0xffffffffL).toInt())
        (tracker.c as v0.c_2).a(time, dy)
    }

    // Runs the block in a child scope while busy is set.
    suspend fun runScroll(logic: J0_2, block: X_2) {
        busy = true
        try {
            val task = d0_2(logic, block, null)
            // If T returns the suspended marker, this call waits until the continuation resumes;
            // otherwise, T's value is returned at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val scope = u0_2(continuation, continuation.context)
                android.support.v4.media.session.b_2.T(scope, scope, task)
            }
        } finally {
            // cleared on cancellation and on failure too
            busy = false
        }
    }

    companion object {
        @JvmStatic
        fun scrollBy(animator: FlingAnimator, scope: F0_2, delta: Float): Float {
            val logic = animator.executor as J0_2
            // The delta goes through logic.c and then logic.g on the way in; the value J0_2.a
            // returns goes back through logic.d and then logic.f, the same d-then-f pair the other
            // functions apply to raw offsets.
            val offset = logic.g(logic.c(delta))
            val target = scope.a
            return logic.f(logic.d(J0_2.a(target, target.j, offset, 1)))
        }

        // Scrolls by the delta and any queued ones, then hands the tracked velocity to the owner node.
        @JvmStatic
        suspend fun dispatchScroll(animator: FlingAnimator, logic: J0_2, delta: S_2, factor: Float, limit: Float) {
            // Mutable holders are shared with the X_2 block, so it can read and replace the
            // pending delta, consumed amount and animation.
            val pending = x_2()
            pending.o = delta
            // The first delta and the merged queued delta are each tracked once, before they are
            // combined, so the tracker gets both times.
            animator.trackDelta(delta)
            val queued = drainPending(animator.tempFile as N7.c_2)
            if (queued != null) {
                animator.trackDelta(queued)
                pending.o = (pending.o as S_2).a(queued)
            }
            val consumed = u_2()
            consumed.o = logic.f(logic.d((pending.o as S_2).a))
            // When Q_2.a accepts the consumed value, the function returns without running the
            // block or sending any velocity.
            if (Q_2.a(consumed.o)) {
                return
            }
            val animation = x_2()
            animation.o = x.d_2.a(30, 0.0f)
            val block = X_2(consumed, animation, pending, factor, animator, limit, logic, null)
            animator.runScroll(logic, block)
            val tracker = animator.velocityTracker as l_2
            // Each axis is read with Float.MAX_VALUE and the pair is packed into one Long, the
            // same layout trackDelta reads.
            var velocity = c8.l_2.a((tracker.b as v0.c_2).b(Float.MAX_VALUE), (tracker.c as v0.c_2).b(Float.MAX_VALUE))
            if (velocity == 0L) {
                // For example, with consumed -250 and limit 50, speed is min(2.5, 50) = 2.5, and
                // if logic.c(-1.0) returns -1.0, scaled is -2500.
                val speed = Math.min(Math.abs(consumed.o) / 100, limit)
                val scaled = logic.c(Math.signum(consumed.o)) * speed * 1000
                velocity = if (scaled == 0.0f) {
                    0L
                } else if (logic.d == e0_2.Horizontal) {
                    c8.l_2.a(scaled, 0.0f)
                } else {
                    c8.l_2.a(0.0f, scaled)
                }
            }
            // encryptingKey is the owner from the first constructor here; y0_2 gets the node and
            // the final velocity.
            val node = (animator.encryptingKey as Y.b_2).o as B0_2
            C_2.s(node.O.c(), null, y0_2(node, velocity, null), 3)
        }

        // Waits up to the timeout for the next delta; false when none came or nothing was consumed.
        @JvmStatic
        suspend fun receiveNext(animator: FlingAnimator, pending: x_2, consumed: u_2, logic: J0_2, animation: x_2, timeout: Long): Boolean {
            // A negative timeout returns at once without waiting; a zero timeout still makes the
            // call.
            if (timeout < 0L) {
                return false
            }
            // A null result means no delta arrived within the timeout.
            val next = C_2.D(timeout, Z_2(animator, null)) as S_2?
            if (next != null) {
                // Unlike dispatchScroll, this replaces the pending delta instead of merging it:
                // the offset and time come from next, and only the flag c is kept.
                val flag = (pending.o as S_2).c
                val offset = next.a
                pending.o = S_2(offset, next.b, flag)
                consumed.o = logic.f(logic.d(offset))
                animation.o = x.d_2.a(30, 0.0f)
                animator.trackDelta(next)
                // Returns true only when Q_2.a rejects the newly consumed value, so the caller
                // keeps going.
                return !Q_2.a(consumed.o)
            }
            return false
        }

        // Combines the deltas queued in the channel; null when there are none.
        @JvmStatic
        fun drainPending(channel: N7.c_2): S_2? {
            val source = q_2(21, channel)
            var total: S_2? = null
            val iterator = com.bumptech.glide.e_2.z(b0_2(source, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as S_2
                if (total != null) {
                    // Deltas fold left to right: for queued A, B, C the result is (A.a(B)).a(C); a
                    // single delta is returned as it is.
                    next = total.a(next)
                }
                total = next
            }
            return total
        }
    }
}
