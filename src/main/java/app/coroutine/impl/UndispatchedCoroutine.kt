/*
 * Same state machine as InterceptedCoroutine, but built on RestrictedContinuationImpl, which takes
 * no context argument and requires the completion's context to be EmptyCoroutineContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs the block once on the first resume, then passes the next result through.
class UndispatchedCoroutine(
    completion: Continuation<Any?>,
    val receiver: Continuation<*>,
    val block: (Any?, Any?) -> Any?
) : RestrictedContinuationImpl(completion) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                // A failure from the block's resume is rethrown here; otherwise the value goes on
                // to the completion. Any further resume throws.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
