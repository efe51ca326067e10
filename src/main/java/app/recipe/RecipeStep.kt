/*
 * One recipe step with a title, text, a minute count and temperature text.
 */
package app.recipe

data class RecipeStep(
    val title: String,
    val text: String,
    val minutes: Int,
    val temperature: String
)
