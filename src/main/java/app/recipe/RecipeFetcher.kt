/*
 * Builds a GET request for one catalog recipe and runs it as a blocking call on the shared client.
 * It returns the parsed recipe or throws IOException.
 */
package app.recipe

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

/** Загрузка рецепта через каталожный endpoint /api/catalog/recipes/{id}. */
internal class RecipeFetcher(
    private val api: ApiClient,
    private val recipeId: String,
) {
    suspend fun fetch(): CatalogRecipe {
        require(recipeId.isNotBlank()) { "Не указан рецепт" }
        // The id is trimmed and added as a single encoded path segment, so slashes in it cannot
        // add extra path levels.
        val url = AuthUtils.buildApiUrl("/").toHttpUrl().newBuilder()
            .addPathSegments("api/catalog/recipes")
            .addPathSegment(recipeId.trim())
            .build()
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .build()
        return api.client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            val json = runCatching { JSONObject(body) }.getOrNull()
            // On failure the server's error field is used first; a blank or missing one falls back
            // to a message with the status code, for example 404.
            if (!response.isSuccessful) {
                throw IOException(json?.optString("error")?.ifBlank { null }
                    ?: "Не удалось открыть рецепт (${response.code})")
            }
            val recipeJson = json?.optJSONObject("recipe")
                ?: throw IOException("Сервер вернул некорректный рецепт")
            ApiClient.parseCatalogRecipe(recipeJson)
        }
    }
}
