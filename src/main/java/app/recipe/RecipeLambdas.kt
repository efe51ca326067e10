/*
 * Holds the privacy-policy button's label as a prebuilt ComposableLambda under a fixed key. It can
 * be passed straight to button content slots that receive the Composer and changed flags by hand.
 */
package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import material.TextComposable
import res.StringResources

/** Button contents of RecipeContent; itemButtonContent is the privacy-policy button's label. */
internal object RecipeLambdas {
    @JvmField
    val itemButtonContent: ComposableLambda = composableLambdaInstance(
        -1290548121, false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.skipping) {
                // The group is skipped when the changed flags report no change and the composer
                // allows skipping.
                composer.skipToGroupEnd()
            } else {
                // The label text comes from the ads_consent_privacy string resource.
                TextComposable.Text(StringResources.stringResource(R.string.ads_consent_privacy, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            }
        },
    )
}
