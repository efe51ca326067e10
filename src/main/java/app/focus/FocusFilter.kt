/*
 * Wraps a focus target node in a predicate that asks the node to take focus in a fixed direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus

class FocusFilter(val direction: FocusDirection, val kind: Int) : (FocusTargetNode) -> Boolean {
    override fun invoke(record: FocusTargetNode): Boolean {
        // A null result from requestFocus counts as success, so the predicate returns true.
        return record.requestFocus(direction) ?: true
    }
}
