package app.recipe

import pantry.SourceStates

/**
 * The sourceState default reads state, so state must stay declared before it.
 */
data class PantryItem(
    val id: Long = System.nanoTime(),
    val name: String,
    val amount: String = "",
    val unit: String = "по наличию",
    val state: String = "обычное",
    val sourceState: IngredientSourceState = SourceStates.forState(null, state)
)
