package app.recipe

import app.functions.DispatchFunction1
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the account history response into HistoryEntry values.
 */
class FetchHistory(
    private val api: ApiClient,
) {
    /**
     * Throws IOException when the response is not successful. The response is closed on every
     * path.
     */
    suspend fun load(path: String): List<HistoryEntry> {
        val response = api.get(path, DispatchFunction1(24))
        response.use {
            // A missing or blank body is parsed as "{}". A failed response whose body is not JSON, such
            // as a gateway's error page, gets the fixed text; a successful one throws JSONException.
            val bodyJson = runCatching { JSONObject((response.body?.string() ?: "").ifBlank { "{}" }) }
                .getOrElse { if (response.isSuccessful) throw it else JSONObject() }
            if (!response.isSuccessful) throw IOException(bodyJson.optString("error", "Не удалось загрузить историю"))
            val recipes = bodyJson.optJSONArray("recipes") ?: JSONArray()
            // Elements that are not objects or have no "recipe" object are dropped.
            return (0 until recipes.length()).mapNotNull { index ->
                val item = recipes.optJSONObject(index)
                val recipe = item?.optJSONObject("recipe") ?: return@mapNotNull null
                // The recipe is parsed from a copy with a catalog object added. Absent id, slug or
                // status become empty strings.
                val entry = JSONObject(recipe.toString()).put("catalog", JSONObject().put("id", item.optString("id")).put("slug", item.optString("slug")).put("status", item.optString("status")))
                val parsed = ApiClient.parseRecipe(entry)
                val historyAt = item.optString("historyAt")
                // A value like "YYYY-MM-DDTHH:MM:SS" becomes "YYYY-MM-DD HH:MM". A blank historyAt
                // gets the saved-in-account label.
                val date = historyAt.replace('T', ' ').take(16).ifBlank { "Сохранено в аккаунте" }
                // The key is the XOR of the two string hash codes, each widened to Long. At most
                // four ingredient names are kept.
                HistoryEntry(((historyAt.hashCode().toLong()) xor (item.optString("id").hashCode().toLong())), date, parsed.ingredients.take(4).map { it.name }, RecipeResult(listOf(parsed), "", historyAt, null))
            }
        }
    }
}

/** The account's history, loaded for the account the caller is bound to. */
suspend fun ApiClient.loadCollection(accountId: String): List<HistoryEntry> = FetchHistory(this).load(accountId)
