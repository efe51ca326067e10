/*
 * Function reference to Iterable.iterator: invoke casts its argument to Iterable and returns its
 * iterator.
 */
package app.functions

internal object IteratorRefFunction :
    kotlin.jvm.internal.FunctionReferenceImpl(1, Iterable::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0),
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as Iterable<*>).iterator()
}
