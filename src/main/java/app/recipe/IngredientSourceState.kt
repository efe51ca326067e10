/*
 * Holds four text fields, and toJson() writes them into a JSONObject under keys that match the
 * property names.
 */
package app.recipe

import org.json.JSONObject

data class IngredientSourceState(
    val washing: String,
    val peeling: String,
    val temperature: String,
    val preparation: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("washing", washing)
        .put("peeling", peeling)
        .put("temperature", temperature)
        .put("preparation", preparation)
}
