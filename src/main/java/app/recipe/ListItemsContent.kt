/*
 * Supplies the content of each row in a lazy recipe list, turning a row index into a RecipeItem
 * for items[index]. The four-argument invoke is the untyped entry point; it forwards to the row
 * lambda, which calls the composable invoke with the index.
 */
package app.recipe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember

internal class ListItemsContent(
    private val items: List<Recipe>,
    private val onSelect: (Recipe) -> Unit,
    private val onChooseToday: (Recipe) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any? {
    // The list builder hands this class to composableLambdaInstance as a plain item-content function;
    // the row below is its composable body.
    private val row: @Composable LazyItemScope.(Int) -> Unit = { index -> invoke(index) }

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        (row as ComposableLambda).invoke(scope, index, composer as Composer, changed as Int)

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie inside items, or this lookup throws.
        val recipe = items[index]
        // Both handlers are remembered per callback and recipe, so recomposition reuses the same
        // lambdas until either of them changes.
        RecipeItem(
            recipe = recipe,
            onClick = remember(onSelect, recipe) { { onSelect(recipe) } },
            onChooseToday = remember(onChooseToday, recipe) { { onChooseToday(recipe) } }
        )
    }
}
