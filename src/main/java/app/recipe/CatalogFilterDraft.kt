/*
 * Holds the catalog filter form's raw text fields and the static checks that turn each nutrient's
 * minimum and maximum text into a CatalogRange. Each parse and range check writes its message into
 * a shared LinkedHashMap keyed by Nutrient. Because of that, one nutrient keeps at most one
 * message, while later nutrients add their own in call order.
 */
package app.recipe

import java.util.LinkedHashMap

data class CatalogFilterDraft(
    val q: String,
    val ingredients: String,
    val kcalMin: String,
    val kcalMax: String,
    val proteinMin: String,
    val proteinMax: String,
    val fatMin: String,
    val fatMax: String,
    val carbsMin: String,
    val carbsMax: String,
    val recipeLanguage: String,
    val cuisine: String,
) {
    companion object {
        @JvmStatic
        fun parseNonNegativeDecimal(
            errors: LinkedHashMap<Nutrient, String>,
            input: String,
            key: Nutrient,
        ): Double? {
            // Blank or whitespace-only input means no bound, so it returns null and records no
            // error.
            val text = input.trim()
            if (text.isBlank()) {
                return null
            }
            // Accepts digits with at most two decimals, using either a dot or a comma; "12,5"
            // becomes "12.5" and parses to 12.5, while "1.234", "-3" or ".5" fail the pattern.
            val decimalText = if (Regex("^[0-9]+(?:\\.[0-9]{1,2})?$").matches(
                    text.replace(
                        ',',
                        '.',
                    ),
                )
            ) {
                text.replace(',', '.')
            } else {
                null
            }
            val value = if (decimalText == null) {
                null
            } else {
                decimalText.toDoubleOrNull()
            }
            if (value == null || !java.lang.Double.isFinite(
                    value,
                ) || value < 0.0
            ) {
                // putIfAbsent keeps the first message for a nutrient, so a bad maximum does not
                // replace the minimum's message.
                errors.putIfAbsent(
                    key,
                    "Введите неотрицательное число, не более двух знаков после запятой",
                )
            }
            return if (value != null && value >= 0.0) {
                value
            } else {
                null
            }
        }

        @JvmStatic
        fun validateRange(
            errors: LinkedHashMap<Nutrient, String>,
            key: Nutrient,
            minInput: String,
            maxInput: String,
        ): CatalogRange {
            // Both bounds share one key, so they report into the same error slot.
            val minimum = parseNonNegativeDecimal(errors, minInput, key)
            val maximum = parseNonNegativeDecimal(errors, maxInput, key)
            val range = CatalogRange(minimum, maximum)
            // A bound above key.maxValue replaces any parse message through put and returns early,
            // which skips the minimum-above-maximum check; the range still carries both parsed
            // values.
            if (listOf(minimum, maximum).filterNotNull().any { bound ->
                    bound > key.maxValue
                }) {
                errors.put(
                    key,
                    "Значение не должно превышать " + AppHelpers.formatDecimal(
                        key.maxValue,
                    ),
                )
                return range
            }
            // For example, minimum 50 and maximum 10 record this message, while a missing bound on
            // either side skips the check.
            if (minimum != null && maximum != null && minimum > maximum) {
                errors.put(
                    key,
                    "Минимум не может быть больше максимума",
                )
            }
            return range
        }
    }
}

/**
 * The catalog filter form's check: every nutrient range, and at most 10 ingredients. query is the
 * first page to load, or null while anything is invalid.
 */
fun CatalogFilterDraft.validate(limit: Int): CatalogDraftValidation {
    val errors = LinkedHashMap<Nutrient, String>()
    val kcal = CatalogFilterDraft.validateRange(errors, Nutrient.KCAL, kcalMin, kcalMax)
    val protein = CatalogFilterDraft.validateRange(errors, Nutrient.PROTEIN, proteinMin, proteinMax)
    val fat = CatalogFilterDraft.validateRange(errors, Nutrient.FAT, fatMin, fatMax)
    val carbs = CatalogFilterDraft.validateRange(errors, Nutrient.CARBS, carbsMin, carbsMax)
    val names = AppHelpers.parseUniqueList(ingredients)
    val ingredientError = if (names.size > 10) "Укажите не больше 10 продуктов" else null
    val query = if (errors.isEmpty() && ingredientError == null) {
        CatalogQuery(q, names, kcal, protein, fat, carbs, 1, limit, recipeLanguage, cuisine)
    } else {
        null
    }
    return CatalogDraftValidation(query, errors, ingredientError)
}
