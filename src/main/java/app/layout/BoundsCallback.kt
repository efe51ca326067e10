@file:OptIn(ExperimentalComposeUiApi::class)

package app.layout

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** onGloballyPositioned callback; kind 5 gives the autofill node the field's bounds in the window. */
class BoundsCallback(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(coordinates: Any?): Any? {
        (target as AutofillNode).boundingBox = (coordinates as LayoutCoordinates).boundsInWindow()
        return Unit
    }
}
