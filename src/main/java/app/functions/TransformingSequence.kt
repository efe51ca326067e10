/*
 * Lazily applies transformer to each element, and each iterator() call takes a new iterator from
 * sequence.
 */
package app.functions

internal class TransformingSequence(
    val sequence: Sequence<Any?>,
    val transformer: (Any?) -> Any?,
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = sequence.map(transformer).iterator()
}
