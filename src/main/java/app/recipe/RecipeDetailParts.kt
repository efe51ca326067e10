package app.recipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The pieces the recipe detail (ProductInfoContent.kt, IngredientListContent.kt) draws with.

/** Background of the recipe header, under white text. */
val HeaderBackground: Color = Color(RecipeUi.primaryColor.toULong())

/** The catalog category in the app's language, or the server's name for an unknown slug. */
@Composable
fun localizedCategoryName(recipe: CatalogRecipe): String =
    categoryResIds[recipe.categorySlug]?.let { stringResource(it) } ?: recipe.categoryName

/** "per_serving", "per_100g", another lower-case key, or null when no basis is given. */
fun normalizeNutritionBasis(basis: String?): String? = basis?.trim()?.lowercase()?.replace(' ', '_')?.ifEmpty { null }

@Composable
fun SectionHeader(text: String) {
    Text(text, Modifier.padding(top = 20.dp, bottom = 8.dp), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
}

@Composable
fun ChipLabel(text: String) {
    Text(
        text,
        Modifier.background(Color.White.copy(alpha = 0.13f), RoundedCornerShape(999.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = Color.White,
        fontSize = 12.sp,
    )
}

@Composable
fun IngredientRow(ingredient: RecipeIngredient) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(ingredient.name, Modifier.weight(1f))
        Text(formatIngredientAmount(ingredient.amount, ingredient.unit), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Calories, protein, fat and carbs; exact values only when the basis is known. */
@Composable
fun NutritionTable(nutrition: Nutrition, known: Boolean) {
    val prefix = if (known) "" else "≈ "
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        listOf(
            "Калории" to "$prefix${nutrition.calories} ${stringResource(R.string.catalog_kcal)}",
            "Белки" to "$prefix${nutrition.protein} ${stringResource(R.string.catalog_grams)}",
            "Жиры" to "$prefix${nutrition.fat} ${stringResource(R.string.catalog_grams)}",
            "Углеводы" to "$prefix${nutrition.carbs} ${stringResource(R.string.catalog_grams)}",
        ).forEach { (label, value) ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(rememberLocalizedValue(label))
                Text(value, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
fun NoteList(notes: List<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        notes.forEach { Text("• $it") }
    }
}

/** The steps in order, then the notes that go with them. */
@Composable
fun StepList(steps: List<RecipeStep>, notes: List<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        steps.forEachIndexed { index, step -> RecipeStepItem(index + 1, step) }
        NoteList(notes)
    }
}

@Composable
fun DividerLine() {
    androidx.compose.material3.HorizontalDivider(Modifier.padding(vertical = 8.dp))
}

/** Slot contents of the home cards. */
object CardContents {
    /** The small badge on the hero card. */
    val summaryBadge: @Composable () -> Unit = {
        Text(stringResource(R.string.app_name), Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}
