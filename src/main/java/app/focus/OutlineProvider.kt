/*
 * Supplies view outlines according to kind. Kind 0 copies a Compose ViewLayer's resolved outline.
 * Kinds 1 to 3 give a full-size, fully transparent rectangle. Other kinds copy a graphics-layer
 * outline if the view has one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.platform.ViewLayer

class OutlineProvider(val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> {
                val viewLayer = view as ViewLayer
                // The !! throws if the resolver has no Android outline for this layer.
                val path = viewLayer.outlineResolver.androidOutline!!
                outline.set(path)
            }
            1, 2, 3 -> {
                outline.setRect(0, 0, view.width, view.height)
                // Zero alpha keeps the rectangle as an outline while it casts no shadow.
                outline.alpha = 0f
            }
            else -> {
                 // Copy the view's own clip outline when it has one
                 if (view is androidx.compose.ui.graphics.layer.ViewLayer) {
                     view.layerOutline?.let { outline.set(it) }
                 }
            }
        }
    }
}
