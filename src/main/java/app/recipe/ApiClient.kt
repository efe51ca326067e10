package app.recipe

import app.storage.RecipeStorage
import org.json.JSONArray
import org.json.JSONObject

// The least of ApiClient (issue 4) the storage needs: reading a stored generation result back.
class ApiClient(val storage: RecipeStorage) {
    companion object {
        @JvmStatic
        fun parseResult(json: JSONObject): RecipeResult = RecipeResult(
            (json.optJSONArray("recipes") ?: JSONArray()).let { array -> (0 until array.length()).map { parseRecipe(array.getJSONObject(it)) } },
            json.optString("notice"),
            json.optString("generatedAt"),
            null,
        )

        private fun strings(array: JSONArray?): List<String> = array?.let { (0 until it.length()).map(it::optString) }.orEmpty()

        private fun parseRecipe(json: JSONObject): Recipe {
            val nutrition = json.optJSONObject("nutrition") ?: JSONObject()
            val catalog = json.optJSONObject("catalog") ?: JSONObject()
            val ingredients = json.optJSONArray("ingredients") ?: JSONArray()
            val steps = json.optJSONArray("steps") ?: JSONArray()
            return Recipe(
                json.optString("title"), json.optString("concept"), json.optInt("matchPercent"),
                json.optInt("timeMinutes"), json.optInt("activeMinutes"), json.optString("difficulty"),
                json.optInt("servings"), strings(json.optJSONArray("equipment")),
                (0 until ingredients.length()).map { ingredients.getJSONObject(it) }.map {
                    RecipeIngredient(it.optString("name"), it.opt("amount")?.toString().orEmpty(), it.optString("unit"), it.optString("status"))
                },
                (0 until steps.length()).map { steps.getJSONObject(it) }.map {
                    RecipeStep(it.optString("title", "Шаг"), it.optString("text"), it.optInt("minutes"), it.optString("temperature"))
                },
                Nutrition(nutrition.optString("basis").ifBlank { null }, nutrition.optInt("calories"), nutrition.optInt("protein"), nutrition.optInt("fat"), nutrition.optInt("carbs")),
                strings(json.optJSONArray("allergens")), strings(json.optJSONArray("substitutions")), strings(json.optJSONArray("safety")),
                CatalogRef(catalog.optString("id"), catalog.optString("slug"), catalog.optString("status")),
                json.optString("recipeLanguage", "ru"), json.optString("cuisine", "any"),
                null,
            )
        }
    }
}
