package app.focus

/**
 * Each call reads the current value: kind 0 the owner's layout direction, any other kind the
 * state's value.
 */
class ReceiverPropertyRef(kind: Int, receiver: Any) {
    val kind = kind
    private val receiver = receiver
    fun get(): Any? {
        return when (kind) {
            0 -> {
                val r = receiver as FocusOwner
                r.ownerLayoutDirection
            }
            else -> {
                val r = receiver as ComposeState<*>
                r.value
            }
        }
    }
    operator fun invoke(): Any? {
        return get()
    }
}
