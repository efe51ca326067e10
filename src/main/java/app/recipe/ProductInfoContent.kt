/*
 * Builds two lazy-list item bodies for a recipe screen. productInfoContent draws a header block on
 * HeaderBackground with a subtitle, the recipe title and the chips from recipeChips.
 * nutritionContent lays out a nutrition header and table, an optional notes section and then the
 * steps. Both take a nullable seller, which changes the subtitle and the flag passed to
 * NutritionTable.
 */
package app.recipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@OptIn(ExperimentalLayoutApi::class)
internal fun productInfoContent(
    seller: CatalogRecipe?,
    model: Recipe,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .background(HeaderBackground)
            .fillMaxWidth()
            .padding(22.dp),
    ) {

        // With no seller, the subtitle formats info_unreviewed_brand with the concept. Otherwise
        // it formats info_brand_byproduct with the uppercased category name and the
        // selectionCount.
        val sub: String =
            if (seller == null) {
                stringResource(R.string.info_unreviewed_brand, model.concept)
            } else {
                // Locale.ROOT keeps uppercasing the same on every device locale; a Turkish locale,
                // for example, would otherwise turn i into a dotted capital.
                stringResource(
                    R.string.info_brand_byproduct,
                    localizedCategoryName(seller).uppercase(Locale.ROOT),
                    seller.selectionCount,
                )
            }
        Text(
            text = sub,
            color = Color.White.copy(alpha = 0.78f),
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 1.1.sp,
        )

        Spacer(Modifier.height(9.dp))

        Text(
            text = model.title,
            color = Color.White,
            fontSize = 31.sp,
            fontFamily = FontFamily.Serif,
            lineHeight = 35.sp,
        )

        Spacer(Modifier.height(14.dp))
        // recipeChips already returns a FlowRowScope lambda, so it is passed directly as content.
        // The 8dp gaps apply both across a row and between wrapped rows.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = recipeChips(model),
        )
    }
}

internal fun nutritionContent(
    model: Recipe,
    seller: CatalogRecipe?,
): @Composable LazyItemScope.() -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        val nutrition = model.nutrition
        // The header is picked from the normalized basis. Only per_serving and per_100g get their
        // own strings, and any other result falls back to nutrition_title.
        val basis = normalizeNutritionBasis(nutrition.basis)
        SectionHeader(
            stringResource(
                when (basis) {
                    "per_serving" -> R.string.nutrition_per_serving
                    "per_100g" -> R.string.nutrition_per_100g
                    else -> R.string.nutrition_title
                },
            ),
        )
        // This note checks the raw value, not the normalized one, so it shows only when basis is
        // null.
        val rawBasis = nutrition.basis
        if (rawBasis == null) {
            Text(
                text = stringResource(R.string.nutrition_basis_missing),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The flag is true when a seller exists or the raw basis is set, and false only when both
        // are null.
        NutritionTable(nutrition, seller != null || rawBasis != null)
        // The notes header and list are skipped together when substitutions is empty.
        if (model.substitutions.isNotEmpty()) {
            SectionHeader(stringResource(R.string.section_notes))
            NoteList(model.substitutions)
        }
        // The steps section always renders, with safety passed alongside the steps.
        SectionHeader(stringResource(R.string.section_steps))
        StepList(model.steps, model.safety)
    }
}
