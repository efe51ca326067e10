/*
 * Immutable record of one ingredient: its position and name, the source state with supporting
 * details, the quantity basis, optional gram figures, and its preprocessing and cooking phases.
 */
package app.recipe

data class TechnologyIngredient(
    val ingredientIndex: Int,
    val name: String,
    val sourceState: String?,
    val sourceStateDetails: List<TechnologyStateDetail>,
    val quantityBasis: String,
    val sourceMassG: Double?,
    val bruttoGrams: Double?,
    val nettoGrams: Double?,
    val cookedGrams: Double?,
    val preprocessing: TechnologyPhase,
    val cooking: TechnologyPhase
)
