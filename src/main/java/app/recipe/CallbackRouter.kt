@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recipe

import android.view.View
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.Lambda

/**
 * Runs one of several small callbacks, selected by [kind], on the value it is invoked with.
 */
class CallbackRouter(private val first: Any, private val kind: Int, private val second: Any) :
    Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The casts of first, second and p1 must match kind; a mismatched pairing throws
     * ClassCastException at that cast.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 do the same work. p1 must be a Number, and an index outside second
                // throws IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                val element = (second as List<*>)[index]
                return (first as (Any?) -> Any?).invoke(element)
            }

            1 -> {
                val index = (p1 as Number).toInt()
                val element = (second as List<*>)[index]
                return (first as (Any?) -> Any?).invoke(element)
            }

            5 -> {
                // Kinds 5 and 6 call drawContent() on the draw scope before drawing into it.
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath((first as Outline.Generic).path, second as Brush)
                return Unit
            }

            6 -> {
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath(first as Path, second as Brush)
                return Unit
            }

            // Kind 7 ignores p1.
            7 -> {
                (first as MutableInteractionSource).tryEmit(second as Interaction)
                return Unit
            }

            12 -> {
                val scrollState = first as UpdatableAnimationState
                val pending = scrollState.value
                // value is cleared before the callback runs. Anything the callback adds to value stays for
                // the next call and is not delivered twice.
                scrollState.value = 0.0f
                (second as (Any?) -> Any?).invoke(pending)
                return Unit
            }

            // The library kinds whose members are private in every served version are gone; any
            // other kind does nothing.
            else -> return Unit
        }
    }
}
