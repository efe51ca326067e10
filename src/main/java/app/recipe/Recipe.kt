/*
 * A full recipe as the user sees it: timing, difficulty, servings, equipment, ingredients, steps,
 * nutrition, allergen, substitution and safety notes, a catalog reference and language.
 * technologyView may be null.
 */
package app.recipe

data class Recipe(
    val title: String,
    val concept: String,
    val matchPercent: Int,
    val timeMinutes: Int,
    val activeMinutes: Int,
    val difficulty: String,
    val servings: Int,
    val equipment: List<String>,
    val ingredients: List<RecipeIngredient>,
    val steps: List<RecipeStep>,
    val nutrition: Nutrition,
    val allergens: List<String>,
    val substitutions: List<String>,
    val safety: List<String>,
    val catalog: CatalogRef,
    val recipeLanguage: String,
    val cuisine: String,
    val technologyView: RecipeTechnologyView?,
)
