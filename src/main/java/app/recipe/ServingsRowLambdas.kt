/*
 * Provides the pager's step buttons: ServingsButton forwards its click handler, modifier, enabled
 * flag and interaction source to a Material 3 IconButton. ServingsRowLambdas supplies the
 * left-arrow and right-arrow icons used as its content.
 */
package app.recipe

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The pager's step buttons (ServingsRow): an icon button. */
@Composable
fun ServingsButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    content: @Composable () -> Unit,
) {
    // The interaction source is passed by name, which leaves the IconButton's colours at their
    // default value.
    IconButton(onClick, modifier, enabled, interactionSource = interactionSource, content = content)
}

/** The pager's button contents. */
object ServingsRowLambdas {
    /**
     * Auto-mirrored arrows flip in right-to-left layouts, so the decrease button still points
     * toward the start edge.
     */
    val decreaseContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null) }
    val increaseContent: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) }
}
