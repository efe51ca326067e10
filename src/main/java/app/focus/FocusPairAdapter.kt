package app.focus

/**
 * Kind 0 forwards a focus request to the owner; any other kind checks the child at an index.
 */
class FocusPairAdapter(kind: Int, receiver: Any) : (Any?, Any?) -> Any? {
    val kind = kind
    private val receiver = receiver

    
    override fun invoke(x: Any?, y: Any?): Any? {
        when (kind) {
            0 -> {
                val p0 = x as FocusDirection
                val p1 = y as FocusBounds?
                val r = receiver as FocusOwner
                return FocusOwner.requestOwnerFocus(r, p0, p1)
            }
            else -> {
                val p0 = x as FocusTree
                val p1 = y as Number
                val intValue = p1.toInt()
                val r = receiver as FocusTracker
                // True only when the index is not optional and its child is nullable. The result
                // is stored on the tracker and also returned.
                val tracker = p0.isOptional(intValue).not() && p0.child(intValue).isNullable()
                r.unmarkedNull = tracker
                return tracker
            }
        }
    }
}
