/*
 * Provides a monotonic frame clock in one of two modes, chosen by the constructor. Kind 0 runs the
 * frame block from an Android Choreographer frame callback. Kind 1 waits on a Latch and then hands
 * the frame to another clock. The block's result or exception resumes the suspended caller, and
 * cancelling the caller removes the pending callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import android.view.Choreographer
import androidx.compose.runtime.Latch
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameClockElement private constructor(val kind: Int, val frameSource: Any?, val frameGate: Any?) : MonotonicFrameClock {

    /**
     * Choreographer mode; a null dispatcher lets the caller's coroutine interceptor be used
     * instead.
     */
    constructor(frameSource: Choreographer, frameGate: AndroidUiDispatcher?) : this(0, frameSource, frameGate)
    
    /**
     * Delegating mode; the gate is a new Latch held by this clock and exposed through frameGate.
     */
    constructor(frameSource: MonotonicFrameClock) : this(1, frameSource, Latch())

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        if (kind == 0) {
            // An explicit dispatcher wins; otherwise the coroutine's interceptor is used if it is
            // an AndroidUiDispatcher.
            val dispatcher = frameGate as AndroidUiDispatcher?
                ?: coroutineContext[ContinuationInterceptor] as? AndroidUiDispatcher
            
            return suspendCancellableCoroutine<R> { cancellable ->
                val callback = Choreographer.FrameCallback { cancellable.resumeWith(runCatching { onFrame(it) }) }

                val androidChoreographer = frameSource as Choreographer
                // The dispatcher path is used only when the dispatcher drives this same
                // Choreographer; otherwise the callback is posted directly.
                if (dispatcher != null && dispatcher.choreographer == androidChoreographer) {
                    // Under the dispatcher's lock, at most one frame callback is posted per frame,
                    // however many callbacks are queued.
                    dispatcher.postFrameCallback(callback)
                    cancellable.invokeOnCancellation { dispatcher.removeFrameCallback(callback) }
                } else {
                    androidChoreographer.postFrameCallback(callback)
                    cancellable.invokeOnCancellation { androidChoreographer.removeFrameCallback(callback) }
                }
            }
        } else {
            return withFrameSuspend(onFrame)
        }
    }

    // Waits until the gate is open, then delegates to the wrapped clock
    private suspend fun <R> withFrameSuspend(onFrame: (Long) -> R): R {
        val frameState = this.frameGate as Latch
        var shouldComplete = false
        if (frameState.isOpen) {
            shouldComplete = true
        }
        
        // When the gate is already open, the await is skipped entirely.
        if (!shouldComplete) {
            frameState.await()
        }
        
        val innerClock = this.frameSource as MonotonicFrameClock
        return innerClock.withFrameNanos(onFrame)
    }

}
