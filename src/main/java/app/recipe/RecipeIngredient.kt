/*
 * Plain value for one ingredient: name, amount, unit and status strings.
 */
package app.recipe

data class RecipeIngredient(
    val name: String,
    val amount: String,
    val unit: String,
    val status: String,
)
