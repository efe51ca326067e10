/*
 * Immutable record of one processing operation, with optional masses and loss or gain figures, the
 * linked recipe step indices and two status texts.
 */
package app.recipe

data class TechnologyStage(
    val operation: String,
    val effect: String,
    val inputMassG: Double?,
    val outputMassG: Double?,
    val lossGrams: Double?,
    val gainGrams: Double?,
    val lossPercent: Double?,
    val gainPercent: Double?,
    val recipeStepIndices: List<*>,
    val evidenceStatus: String,
    val calculationStatus: String
)
