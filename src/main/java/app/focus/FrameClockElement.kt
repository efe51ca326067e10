package app.focus

import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Kind 0 drives frames from a Choreographer. Kind 1 waits on a gate, then delegates to another
 * clock.
 */
class FrameClockElement private constructor(val kind: Int, val frameSource: Any?, val frameGate: Any?) : FrameClock {

    constructor(frameSource: Choreographer, frameGate: FrameDispatcher?) : this(0, frameSource, frameGate)
    
    constructor(frameSource: FrameClock) : this(1, frameSource, FrameState())

    override suspend fun withFrame(onFrame: (Long) -> Any?): Any? {
        if (kind == 0) {
            // An explicit dispatcher wins; otherwise the coroutine's interceptor is used if it is
            // a FrameDispatcher.
            val dispatcher = frameGate as FrameDispatcher?
                ?: coroutineContext[ContinuationInterceptor] as? FrameDispatcher
            
            return suspendCancellableCoroutine<Any?> { cancellable ->
                val callback = FrameCallback(cancellable, this, onFrame)

                val androidChoreographer = frameSource as Choreographer
                // Callbacks are batched only on a dispatcher that drives this same Choreographer;
                // otherwise they are posted directly.
                if (dispatcher != null && dispatcher.choreographer == androidChoreographer) {
                    synchronized(dispatcher.lock) {
                        dispatcher.frameCallbacks.add(callback)
                        // Under the lock, at most one frame callback is posted per frame, however
                        // many callbacks are queued.
                        if (!dispatcher.frameScheduled) {
                            dispatcher.frameScheduled = true
                            dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                        }
                    }
                    cancellable.invokeOnCancellation(CancelHandler(dispatcher, 4, callback))
                } else {
                    androidChoreographer.postFrameCallback(callback)
                    cancellable.invokeOnCancellation(CancelHandler(this, 5, callback))
                }
            }
        } else {
            return withFrameSuspend(onFrame)
        }
    }

    // Waits until the gate is open, then delegates to the wrapped clock
    private suspend fun withFrameSuspend(onFrame: (Long) -> Any?): Any? {
        val frameState = this.frameGate as FrameState
        var shouldComplete = false
        synchronized(frameState.lock) {
            // If the gate is already open, the frame is requested without suspending.
            if (frameState.isOpen) {
                shouldComplete = true
            }
        }
        
        if (!shouldComplete) {
            suspendCancellableCoroutine<Unit> { cancellable ->
                synchronized(frameState.lock) {
                    // The awaiter is resumed from outside this method, once the gate opens.
                    frameState.awaiters.add(cancellable)
                }
                cancellable.invokeOnCancellation(CancelHandler(frameState, 22, cancellable))
            }
        }
        
        val innerClock = this.frameSource as FrameClock
        // The frame time always comes from the wrapped clock, never from the gate.
        return innerClock.withFrame(onFrame)
    }

}
