/*
 * Draws one catalog recipe as lazy-list item content. invoke passes the scope, Composer and change
 * flags to the body lambda. The cast to ComposableLambda lets the Composer handed in by the list
 * drive composition. Variant 0 stacks a wide cover above a centered text column, and every other
 * variant shows only a narrower cover.
 */
package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.common.basisName
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/** Variant 0 renders the full recipe card body; any other variant renders only the cover image. */
class RecipeLazyItem(
    val recipe: CatalogRecipe,
    val variant: Int,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * The cast succeeds only when body is a ComposableLambda at runtime; otherwise invoke throws
     * ClassCastException.
     */
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    // The body is composable; invoke reaches it with the Composer it is handed.
    private val body: @Composable (Any) -> Unit = { scope ->
        val composer = currentComposer
        when (variant) {
            // The full card uses aspectRatio 1.7777778, which is 16:9, so a card 320dp wide gets
            // an image 180dp tall.
            0 -> {
                RecipeCardImage(
                    recipe = recipe,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.7777778f),
                )

                // The 16dp padding surrounds all text, and each child is separated by 7dp.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(7.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Uppercasing with Locale.ROOT keeps the label the same on every device
                    // locale, for example under Turkish dotted and dotless i rules.
                    val categoryText =
                        localizedCategoryName(recipe)
                        .uppercase(Locale.ROOT)

                    Text(
                        text = categoryText,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                    )
                    Text(
                        text = recipe.title,
                        fontSize = 24.sp,
                        fontFamily = FontFamily.Serif,
                        lineHeight = 28.sp,
                    )

                    // The concept Text may appear or vanish between recompositions, so it sits in
                    // its own replaceable group with a fixed key. Every path must pair this start
                    // with the end call below.
                    composer.startReplaceableGroup(1516875745)
                    val concept = recipe.concept
                    // A blank or whitespace-only concept draws nothing and leaves the group empty.
                    if (!concept.isBlank()) {
                        val conceptStyle = MaterialTheme.colorScheme.onSurfaceVariant
                        Text(
                            text = concept,
                            color = conceptStyle,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }
                    composer.endReplaceableGroup()

                    // Time and difficulty come from the nested details.
                    val details = recipe.recipe
                    // Nutrition is also read from the nested recipe.recipe, not from the catalog
                    // entry itself.
                    val nutrition = details.nutrition
                    val basis = nutrition.basis
                    // basisName picks the format. per_serving and per_100g have named resources,
                    // and any other basis falls back to a resource id written as a raw integer.
                    val nutritionPattern = when (basisName(basis)) {
                        "per_serving" -> R.string.nutrition_basis_per_serving_format
                        "per_100g" -> R.string.nutrition_basis_per_100g_format
                        else -> 2131624031
                    }
                    // Each pattern receives four arguments in this order: calories, protein, fat,
                    // carbs.
                    Text(
                        text = stringResource(
                            nutritionPattern,
                            nutrition.calories,
                            nutrition.protein,
                            nutrition.fat,
                            nutrition.carbs,
                        ),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 18.sp,
                    )
                    // recipe_meta_format takes the minutes first and the difficulty second.
                    Text(
                        text = stringResource(
                            R.string.recipe_meta_format,
                            details.timeMinutes,
                            details.difficulty,
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                    )
                }
            }
            else -> {
                // Non-zero variants use aspectRatio 1.3333334, which is 4:3, so an image 300dp
                // wide is 225dp tall.
                RecipeCardImage(
                    recipe = recipe,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.3333334f),
                )
            }
        }
    }
}
