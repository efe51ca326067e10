package app.recipe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Элемент списка; номер показывается начиная с единицы. */
class ItemContent(private val index: Int, private val step: RecipeStep) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(Modifier.padding(horizontal = 20.dp)) {
            // index counts from zero, so index 0 is shown as 1.
            RecipeStepItem(index + 1, step)
        }
    }
}
