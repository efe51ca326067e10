/*
 * Builds composable content lambdas for a recipe screen. recipeChips returns a FlowRow body with
 * three chips: cook minutes, difficulty and servings. ingredientListContent returns a lazy-list
 * item body holding the concept text, an ingredients header and one IngredientRow per ingredient.
 * Both read only the given model.
 */
package app.recipe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalLayoutApi::class)
internal fun recipeChips(model: Recipe): @Composable FlowRowScope.() -> Unit = {
    ChipLabel(stringResource(R.string.recipe_cook_minutes, model.timeMinutes))
    ChipLabel(rememberLocalizedValue(model.difficulty))
    ChipLabel(stringResource(R.string.recipe_servings, model.servings))
}

internal fun ingredientListContent(model: Recipe): @Composable LazyItemScope.() -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 20.dp).padding(top = 20.dp)) {
        Text(
            text = model.concept,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            lineHeight = 22.sp,
        )
        SectionHeader(stringResource(R.string.section_ingredients))
        // Rows follow the list order, and an empty ingredients list leaves the header with nothing
        // under it.
        for (ingredient in model.ingredients) {
            IngredientRow(ingredient)
        }
    }
}
