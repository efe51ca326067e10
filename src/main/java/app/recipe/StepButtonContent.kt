package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Outlined button label showing the one-based index. */
class StepButtonContent(
    val index: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int,
    ) {
        // index is zero-based, so adding one shows index 2 as 3.
        TextComposable(text = stringResource(2131624375, index + 1))
    }
}
