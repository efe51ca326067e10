/*
 * Builds a JSON recipe-generation request from the settings, pantry products and equipment, POSTs
 * it through the ApiClient's HTTP client and parses the reply into a RecipeResult. The first call
 * carries the current access token when one exists. If a bound session gets 401 or 403, the
 * session is refreshed once and the call is retried a single time. A failed refresh or a second
 * rejection raises SessionExpiredException. Other unsuccessful responses become IOException, using
 * the server's "error" field when it is present.
 */
package app.recipe

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class RecipeSubmitCoroutine(
    val request: GeneratorSettings,
    val api: ApiClient,
    val equipment: Set<String>,
    val products: List<PantryItem>,
) {
    /**
     * Both HTTP calls use OkHttp's blocking execute(), so this suspend function holds its calling
     * thread until the responses arrive.
     */
    suspend operator fun invoke(scope: CoroutineScope): RecipeResult {
        val recipeLanguage = request.recipeLanguage
        val cuisine = request.cuisine
        // Unknown language or cuisine codes fail with IllegalArgumentException before any JSON or
        // request is built.
        require(recipeLanguage in RecipeConstants.recipeLanguageCodes)
        require(cuisine in RecipeConstants.cuisineKeys)
        val body = JSONObject().also {
            it.put("recipeLanguage", recipeLanguage)
            it.put("cuisine", cuisine)
            it.put("categoryCode", request.categoryCode)
            val productsJson = JSONArray()
            for (item in products) {
                val itemJson = JSONObject()
                itemJson.put("name", item.name)
                itemJson.put("amount", item.amount)
                itemJson.put("unit", item.unit)
                itemJson.put("state", item.state)
                // Every product is sent with quantityBasis fixed to "netto", whatever the item
                // holds.
                itemJson.put("quantityBasis", "netto")
                itemJson.put("sourceState", item.sourceState.toJson())
                productsJson.put(itemJson)
            }
            it.put("products", productsJson)
            // The cast makes the JSONArray(Collection) constructor be chosen, and elements keep
            // the set's iteration order.
            it.put("equipment", JSONArray(equipment.toList() as Collection<*>))
            it.put("restrictions", JSONArray(request.restrictions.toList() as Collection<*>))
            it.put("servings", request.servings)
            it.put("maxTime", request.maxTime)
            it.put("meal", request.meal)
            it.put("skill", request.skill)
            it.put("notes", request.notes)
            it.put("pantryBasics", request.pantryBasics)
        }
        // baseRequest has no Authorization header, so both the first attempt and the retry build
        // from it and set their own token.
        val baseRequest = Request.Builder().also {
            it.url(AuthUtils.buildApiUrl("/api/recipes"))
            it.method("POST", body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            it.header("Accept", "application/json")
        }.build()
        val boundSession = api.currentToken()
        // A missing session or token gives an empty string, so the header is removed and the
        // request goes out without authorization.
        val authHeader = boundSession?.accessToken.orEmpty()
        val request = baseRequest.newBuilder().also {
            if (authHeader.isNotBlank()) it.header("Authorization", "Bearer $authHeader") else it.removeHeader("Authorization")
        }.build()
        var response = api.client.newCall(request).execute()
        // Rejected token: refresh once and retry with the new one
        if (boundSession != null && (response.code == 401 || response.code == 403)) {
            // The rejected response is closed so its connection is released before the retry.
            response.close()
            val refreshedSession = api.refreshSession(boundSession.session.refreshToken) ?: throw SessionExpiredException()
            val retryRequest = baseRequest.newBuilder().also {
                val refreshedToken = refreshedSession.accessToken
                if (refreshedToken.isNotBlank()) it.header("Authorization", "Bearer $refreshedToken") else it.removeHeader("Authorization")
            }.build()
            response = api.client.newCall(retryRequest).execute()
            if (response.code == 401 || response.code == 403) {
                response.close()
                throw SessionExpiredException()
            }
        }
        return response.use { effectiveResponse ->
            val responseBody = effectiveResponse.body
            // The body is read once as text. A null body becomes "", and JSONObject("") then
            // throws inside runCatching, which leaves json null.
            val bodyText = responseBody?.string()
            val json = runCatching {
                JSONObject(bodyText.orEmpty())
            }.getOrNull()
            if (!effectiveResponse.isSuccessful) {
                // For example, a 500 with {"error":"busy"} throws IOException("busy"), while a 500
                // with a blank or unparsable body throws the fixed message that includes "500".
                throw IOException(json?.optString("error")?.takeIf { it.isNotBlank() } ?: "Сервис временно недоступен (${effectiveResponse.code})")
            }
            // A successful status whose body is not a JSON object also ends in IOException.
            json?.let { ApiClient.parseResult(it) } ?: throw IOException("Сервис вернул некорректный ответ")
        }
    }
}
