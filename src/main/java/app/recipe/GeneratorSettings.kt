/*
 * Bundles every recipe-generation choice into one immutable value; only notes may be null.
 */
package app.recipe

data class GeneratorSettings(
    val meal: String,
    val servings: Int,
    val maxTime: Int,
    val skill: String,
    val restrictions: Set<String>,
    val notes: String?,
    val pantryBasics: Boolean,
    val recipeLanguage: String,
    val cuisine: String,
    val categoryCode: String
)
