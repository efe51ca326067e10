package app.pantry

import app.recipe.IngredientSourceState
import org.json.JSONObject

/**
 * Reads a product's stored source state. Without one, it follows from the legacy state:
 * "замороженное" is frozen, "готовое" is ready, anything else leaves every field unknown.
 */
fun readSourceState(json: JSONObject?, legacyState: String): IngredientSourceState = IngredientSourceState(
    washing = json?.optString("washing", "unknown") ?: "unknown",
    peeling = json?.optString("peeling", "unknown") ?: "unknown",
    temperature = json?.optString("temperature", "unknown") ?: if (legacyState == "замороженное") "frozen" else "unknown",
    preparation = json?.optString("preparation", "unknown") ?: if (legacyState == "готовое") "ready" else "unknown",
)
