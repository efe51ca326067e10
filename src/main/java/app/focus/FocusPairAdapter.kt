/*
 * Handles a two-argument call in one of two ways, chosen by kind. Kind 0 asks the Owner's focus
 * owner to take focus in a direction, optionally near a rect. Any other kind records whether an
 * element of a descriptor is required yet nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.Owner
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker

class FocusPairAdapter(kind: Int, receiver: Any) : (Any?, Any?) -> Any? {
    val kind = kind
    private val receiver = receiver

    
    override fun invoke(x: Any?, y: Any?): Any? {
        when (kind) {
            0 -> {
                val p0 = x as FocusDirection
                val p1 = y as Rect?
                val r = receiver as Owner
                return r.focusOwner.requestFocusForOwner(p0, p1)
            }
            else -> {
                val p0 = x as SerialDescriptor
                val p1 = y as Number
                val intValue = p1.toInt()
                val r = receiver as JsonElementMarker
                // True only for an element that is not optional and whose descriptor is nullable;
                // the same value is stored on the marker and returned.
                val tracker = p0.isElementOptional(intValue).not() && p0.getElementDescriptor(intValue).isNullable
                r.isUnmarkedNull = tracker
                return tracker
            }
        }
    }
}
