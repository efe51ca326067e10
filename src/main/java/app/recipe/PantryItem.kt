/*
 * Describes one pantry entry. Unless passed in, sourceState is derived from state by
 * readSourceState.
 */
package app.recipe

import app.pantry.readSourceState

data class PantryItem(
    val id: Long = System.nanoTime(),
    val name: String,
    val amount: String = "",
    val unit: String = "по наличию",
    val state: String = "обычное",
    val sourceState: IngredientSourceState = readSourceState(null, state)
)
