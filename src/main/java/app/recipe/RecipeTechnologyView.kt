/*
 * Display state for technology data; every field except available has an empty or null default.
 */
package app.recipe

data class RecipeTechnologyView(
    val available: Boolean,
    val reason: String = "",
    val ingredients: List<TechnologyIngredient> = emptyList(),
    val finishedMassG: Double? = null,
    val portionMassG: Double? = null,
    val portions: Int? = null
)
