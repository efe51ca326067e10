package app.functions

internal class TransformingSequence(
    val sequence: ItemSequence,
    val transformer: (Any?) -> Any?,
) : ItemSequence {
    /**
     * Each call returns a new TransformingIterator over this sequence.
     */
    override fun iterator(): Iterator<Any?> = TransformingIterator(this)
}
