/*
 * Reads one value from a stored receiver each time it is asked: the Owner's layout direction for
 * kind 0, otherwise the current value of a State.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.runtime.State
import androidx.compose.ui.node.Owner

class ReceiverPropertyRef(kind: Int, receiver: Any) {
    val kind = kind
    private val receiver = receiver
    fun get(): Any? {
        return when (kind) {
            0 -> {
                val r = receiver as Owner
                r.layoutDirection
            }
            else -> {
                val r = receiver as State<*>
                r.value
            }
        }
    }
    /**
     * Invoking the object reads afresh through get on every call.
     */
    operator fun invoke(): Any? {
        return get()
    }
}
