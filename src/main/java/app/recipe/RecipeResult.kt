package app.recipe

import androidx.recyclerview.widget.GenerationClaim

/**
 * generationClaim is null when none came with the result.
 */
data class RecipeResult(
    val recipes: List<RecipeStep>,
    val notice: String,
    val generatedAt: String,
    val generationClaim: GenerationClaim?
)
