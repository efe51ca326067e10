package app.coroutine.impl

// Runs the block once on the first resume, then passes the next result through.
class UndispatchedCoroutine(
    completion: p3.c_2<Any?>,
    val receiver: p3.c_2<*>,
    val block: y3.e_2<Any?, Any?, Any?>
) : r3.g_2(completion) {
    var label = 0

    /**
     * label lets each step run once: 0 starts block, 1 returns the result, and any later resume
     * throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                l3.a_2.f(result)
                block(receiver, this)
            }
            1 -> {
                label = 2
                l3.a_2.f(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
