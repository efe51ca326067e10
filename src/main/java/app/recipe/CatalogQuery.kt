/*
 * Holds a catalog search: free text, ingredients, four nutrient ranges, paging, recipe language
 * and cuisine. normalized() trims and clamps the fields, and validate() reports range errors for
 * each nutrient. toRequestParams() checks the normalized copy before it builds the name/value
 * pairs, and toQueryString() URL-encodes those pairs. The private extensions at the end only
 * forward to AppHelpers.
 */
package app.recipe

import java.net.URLEncoder

data class CatalogQuery(
    val q: String = "",
    val ingredients: List<String> = emptyList(),
    val kcal: CatalogRange = CatalogRange(null, null),
    val protein: CatalogRange = CatalogRange(null, null),
    val fat: CatalogRange = CatalogRange(null, null),
    val carbs: CatalogRange = CatalogRange(null, null),
    val page: Int = 1,
    val limit: Int = 12,
    val recipeLanguage: String = "",
    val cuisine: String = "any",
) {
    /** The query with its filters and page reset and only the page size (limit) kept. */
    constructor(limit: Int) : this(q = "", limit = limit)

    /**
     * True when any field except page and limit differs from its default; a range counts as soon
     * as either bound is set.
     */
    fun hasFilters(): Boolean = q.isNotBlank() || ingredients.isNotEmpty() || recipeLanguage.isNotEmpty() ||
        cuisine != "any" || ranges().any { it.second.min != null || it.second.max != null }

    fun ranges(): List<Pair<Nutrient, CatalogRange>> = listOf(
        Nutrient.KCAL to kcal,
        Nutrient.PROTEIN to protein,
        Nutrient.FAT to fat,
        Nutrient.CARBS to carbs,
    )

    /**
     * Gives at most one message per nutrient, and an empty map means every range passes. Example:
     * kcal min 500 and max 300, both within kcal's limit, gets the min-over-max message.
     */
    fun validate(): Map<Nutrient, String> = buildMap {
        for ((nutrient, range) in ranges()) {
            // A value above the nutrient's limit is reported alone; the min/max order is not checked then
            if (listOfNotNull(range.min, range.max).any { it > nutrient.maxValue }) {
                put(nutrient, "Значение не должно превышать ${nutrient.maxValue.formatDecimal()}")
                continue
            }
            if (range.min != null && range.max != null && range.min > range.max)
                put(nutrient, "Минимум не может быть больше максимума")
        }
    }

    /**
     * Example: limit 50 becomes 24 and page 0 becomes 1. q has its whitespace normalized and is
     * then cut to 100 characters. Ingredients are joined with commas and parsed again.
     */
    fun normalized() = copy(
        q = q.normalizeWhitespace().take(100),
        ingredients = ingredients.joinToString(",").toIngredientNames(),
        kcal = kcal.sanitized(),
        protein = protein.sanitized(),
        fat = fat.sanitized(),
        carbs = carbs.sanitized(),
        page = page.coerceAtLeast(1),
        limit = limit.coerceIn(1, 24),
    )

    /**
     * The page is reset to 1, so the string always opens the first page of results. Each pair is
     * written as name=value, the value URL-encoded.
     */
    fun toQueryString() =
        normalized().copy(page = 1).toRequestParams().joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value, "UTF-8") }

    fun toRequestParams(): List<Pair<String, String>> {
        val query = normalized()
        // Checks run on the normalized copy, so ranges are judged after sanitizing. A range error,
        // a language code outside recipeLanguageCodes or a cuisine outside cuisineKeys throws
        // IllegalArgumentException.
        require(query.validate().isEmpty()) { "Некорректный диапазон КБЖУ" }
        require(query.recipeLanguage.isEmpty() || query.recipeLanguage in RecipeConstants.recipeLanguageCodes)
        require(query.cuisine in RecipeConstants.cuisineKeys)
        // Optional fields are added only when set, and each ingredient becomes its own repeated
        // pair. Page and limit are always added, and always last.
        return buildList {
            if (query.recipeLanguage.isNotEmpty()) add("recipeLanguage" to query.recipeLanguage)
            if (query.cuisine != "any") add("cuisine" to query.cuisine)
            if (query.q.isNotBlank()) add("q" to query.q)
            for (ingredient in query.ingredients) add("ingredients" to ingredient)
            for ((nutrient, range) in query.ranges()) {
                range.min?.let { add(nutrient.minParam to it.formatDecimal()) }
                range.max?.let { add(nutrient.maxParam to it.formatDecimal()) }
            }
            add("page" to query.page.toString())
            add("limit" to query.limit.toString())
        }
    }
}

private fun String.normalizeWhitespace() = AppHelpers.normalizeWhitespace(this)

private fun String.toIngredientNames() = AppHelpers.parseIngredientNames(this)

private fun CatalogRange.sanitized() = AppHelpers.sanitizeRange(this)

private fun Double.formatDecimal() = AppHelpers.formatDecimal(this)
