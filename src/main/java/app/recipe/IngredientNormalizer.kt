/*
 * Holds a fixed list of Russian ingredient names and maps free-text ingredient input to a
 * canonical key, so spelling and word-order variants of one ingredient compare equal.
 */
package app.recipe

import java.util.Locale

object IngredientNormalizer {
    val ingredientNames = listOf(
        "яйца",
        "молоко",
        "сливочное масло",
        "сыр",
        "сметана",
        "картофель",
        "морковь",
        "лук репчатый",
        "чеснок",
        "капуста белокочанная",
        "помидоры",
        "огурцы",
        "куриное филе",
        "рис",
        "гречка",
        "макароны",
        "мука",
        "сахар"
    )

    fun normalizeName(value: String): String {
        // Trims, lowercases with the Russian locale, folds ё into е and collapses whitespace runs,
        // so "  Лук   Репчатый " becomes "лук репчатый".
        val normalized = value
            .trim()
            .lowercase(Locale("ru", "RU"))
            .replace('ё', 'е')
            .replace(Regex("\\s+"), " ")

        // Synonyms collapse to one short key, so the list entry "куриное филе" maps to "курица".
        // Unmatched text is returned in its normalized form.
        return when (normalized) {
            "куриная грудка", "куриное филе", "грудка", "курица" -> "курица"
            "лук репчатый", "репчатый лук", "лук" -> "лук"
            "капуста белокочанная", "белокочанная капуста", "капуста" -> "капуста"
            else -> normalized
        }
    }
}
