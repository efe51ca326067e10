package app.recipe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ListItemsContent(
    private val items: List<Recipe>,
    private val onSelect: (Recipe) -> Unit,
    private val onEdit: (Recipe) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val recipe = items[index]
        // The index must lie within items. Click lambdas are remembered per callback and recipe,
        // so they stay stable across recompositions.
        RecipeItem(
            recipe = recipe,
            onClick = remember(onSelect, recipe) { { onSelect(recipe) } },
            onLongClick = remember(onEdit, recipe) { { onEdit(recipe) } }
        )
    }
}
