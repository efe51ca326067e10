/*
 * Holds one catalog form check's result: query, nutrient errors, ingredient error.
 */
package app.recipe

import java.util.LinkedHashMap

data class CatalogDraftValidation(
    val query: CatalogQuery?,
    val errors: LinkedHashMap<Nutrient, String>,
    val ingredientError: String?,
)
