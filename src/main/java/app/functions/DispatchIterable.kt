package app.functions

/**
 * An Iterable chosen by kind. Kind 2 and above iterate the array payload of a DispatchSupplier.
 */
internal class DispatchIterable(
    val kind: Int,
    val source: Any?,
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> H3.b_2(source as SequenceSource)
        1 -> U3.g_2(source as W3.u_2)
        else -> IteratorAdapter(((source as DispatchSupplier).payload as Array<*>).iterator())
    }
}
