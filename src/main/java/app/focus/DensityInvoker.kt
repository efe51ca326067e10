/*
 * Starts a platform drag-and-drop from a Compose view. invoke casts its three arguments to the
 * transfer data, the shadow size and a draw block, and builds a drag shadow that draws that block.
 * It returns whatever the view's startDragAndDrop returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import androidx.compose.ui.draganddrop.ComposeDragShadowBuilder
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.FunctionReferenceImpl

class DensityInvoker protected constructor() : FunctionReferenceImpl(0, null, null, null, 0), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1, p2 and p3 must have these types or the casts throw.
        val transferData = p1 as DragAndDropTransferData
        val provider = p2 as Size
        val delegate = p3 as (DrawScope) -> Unit

        val view = receiver as AndroidComposeView

        // Built from the display density and the configuration's font scale, so dp and sp inside
        // the draw block scale as they do in the view's resources.
        val density = Density(view.getContext().resources.displayMetrics.density, view.getContext().resources.configuration.fontScale)
        val providedContent = ComposeDragShadowBuilder(density, provider, delegate)
        // Clip data, local state and flags all come from the one transfer data object.
        return view.startDragAndDrop(transferData.clipData, providedContent, transferData.localState, transferData.flags)
    }

}
