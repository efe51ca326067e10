package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import material.TextComposable
import res.StringResources

internal class ButtonContent2(
    private val selected: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless changed masked with 0x11 equals 16 while composer.skipping is true. Then
        // only composer.skipToGroupEnd() runs. One of two resources is shown, chosen by selected.
        if (changed and 0x11 != 16 || !composer.skipping) {
            TextComposable.Text(
                StringResources.stringResource(
                    if (selected) {
                        2131624264
                    } else {
                        2131624255
                    },
                    composer,
                ),
                null, 0L, 0L, null, null, 0L, TextAlign.Center, 0L, 0, false,
                0, 0, null, composer, 0, 0, 130558,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
