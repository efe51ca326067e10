package app.recipe

import kotlin.jvm.internal.Lambda

/**
 * Reads the element at the given index and returns null; every kind behaves the same.
 */
class IndexLookupAction(private val kind: Int, private val list: List<Any?>) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * p1 must be a Number. The only effect is an IndexOutOfBoundsException for an index outside
     * list; otherwise null is returned.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val i = (p1 as Number).toInt()
                list[i]
                return null
            }

            1 -> {
                val i2 = (p1 as Number).toInt()
                list[i2]
                return null
            }

            else -> {
                val i3 = (p1 as Number).toInt()
                list[i3]
                return null
            }
        }
    }
}
