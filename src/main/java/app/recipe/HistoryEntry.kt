/*
 * Ties one stored RecipeResult to its id, date and product names.
 */
package app.recipe

data class HistoryEntry(
    val id: Long,
    val date: String,
    val productNames: List<*>,
    val result: RecipeResult
)
