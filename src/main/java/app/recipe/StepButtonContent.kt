/*
 * Label content for a step's button that draws one Text formatted from a string resource, ignoring
 * the RowScope receiver.
 */
package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import material.TextComposable
import res.StringResources

/** Outlined button label showing the one-based index. */
class StepButtonContent(
    val index: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int,
    ) {
        // index + 1 makes the label one-based, so index 0 shows as 1. Only the text and the
        // Composer are supplied, and every other Text parameter is passed as null, zero or false.
        TextComposable.Text(StringResources.stringResource(2131624375, arrayOf<Any?>(index + 1), p2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p2, 0, 0, 131070)
    }
}
