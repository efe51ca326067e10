/*
 * Result of one generation: recipes, notice text, timestamp text and an optional GenerationClaim.
 */
package app.recipe

import app.recipe.GenerationClaim

data class RecipeResult(
    val recipes: List<Recipe>,
    val notice: String,
    val generatedAt: String,
    val generationClaim: GenerationClaim?
)
