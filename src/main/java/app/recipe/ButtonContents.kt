/*
 * Builds the history header's clear-button content once as a shared composable lambda, so every
 * list that shows the header reuses the same instance. The lambda draws only a Delete icon.
 */
package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import material.IconComposable
import res.StringResources

/** Button contents shared by the lists; iconContent is the history header's TextButton: the clear icon. */
internal object ButtonContents {
    /**
     * Exposed as a field so callers can pass this instance straight into a button's content slot.
     */
    @JvmField
    val iconContent: ComposableLambda = composableLambdaInstance(
        1262545467, false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.skipping) {
                // Skips only when the changed flags match this check and the composer allows
                // skipping; otherwise the icon is drawn again.
                composer.skipToGroupEnd()
            } else {
                // Draws the Delete icon, with the cd_clear string passed as its description.
                IconComposable.Icon(Icons.Filled.Delete, StringResources.stringResource(R.string.cd_clear, composer), null, 0L, composer, 0, 12)
            }
        },
    )
}
