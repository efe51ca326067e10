package app.coroutine.impl

// Runs the block once on the first resume, then passes the next result through.
class InterceptedCoroutine(
    completion: p3.c_2<Any?>,
    context: p3.i,
    val block: y3.e_2<Any?, Any?, Any?>,
    val receiver: p3.c_2<*>
) : r3.c_2(completion, context) {
    var label = 0

    /**
     * label 0 calls block with this as continuation, label 1 passes the result on, and further
     * resumes throw.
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
