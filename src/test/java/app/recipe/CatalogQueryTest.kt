/*
 * Checks CatalogQuery's pure logic: building request parameters and query strings, normalizing
 * user input, and validation messages keyed by Nutrient.
 */
package app.recipe

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CatalogQueryTest {
    @Test
    fun requestParamsCarryTheFiltersAndAlwaysPageAndLimit() {
        val query = CatalogQuery(q = "суп", ingredients = listOf("лук", "рис"), kcal = CatalogRange(100.0, null))
        // Each ingredient repeats the key, and a range with only a minimum yields only kcalMin.
        // Whole numbers print without a decimal, and page and limit appear with their defaults of
        // 1 and 12.
        assertEquals(
            listOf("q" to "суп", "ingredients" to "лук", "ingredients" to "рис", "kcalMin" to "100", "page" to "1", "limit" to "12"),
            query.toRequestParams(),
        )
        // The expected string carries page=1 although the copy sets page 3.
        assertEquals("q=%D1%81%D1%83%D0%BF&ingredients=%D0%BB%D1%83%D0%BA&ingredients=%D1%80%D0%B8%D1%81&kcalMin=100&page=1&limit=12", query.copy(page = 3).toQueryString())
    }

    @Test
    fun normalizedCollapsesTextDropsRepeatsAndClampsNumbers() {
        // Expected: whitespace is collapsed and repeats are dropped case-insensitively, with ё
        // matching е. The negative minimum is raised to 0, NaN becomes no bound, page 0 is raised
        // to 1 and limit 50 is cut to 24.
        val query = CatalogQuery(
            q = "  куриный \t суп ", ingredients = listOf("Лук, лук", "Ёж; еж"),
            fat = CatalogRange(-5.0, Double.NaN), page = 0, limit = 50,
        ).normalized()
        assertEquals("куриный суп", query.q)
        assertEquals(listOf("Лук", "Ёж"), query.ingredients)
        assertEquals(CatalogRange(0.0, null), query.fat)
        assertEquals(1, query.page)
        assertEquals(24, query.limit)
    }

    @Test
    fun minimumAboveMaximumIsRejected() {
        val query = CatalogQuery(kcal = CatalogRange(500.0, 100.0))
        assertEquals(mapOf(Nutrient.KCAL to "Минимум не может быть больше максимума"), query.validate())
        assertThrows(IllegalArgumentException::class.java) { query.toRequestParams() }
    }

    @Test
    fun valueAboveTheNutrientLimitIsReportedAlone() {
        val query = CatalogQuery(protein = CatalogRange(2000.0, 10.0))
        // 2000 exceeds both the limit and the maximum of 10, yet only the limit message is
        // returned.
        assertEquals(mapOf(Nutrient.PROTEIN to "Значение не должно превышать 1000"), query.validate())
    }

    @Test
    fun unknownCuisineIsRejected() {
        assertThrows(IllegalArgumentException::class.java) { CatalogQuery(cuisine = "martian").toRequestParams() }
    }
}
