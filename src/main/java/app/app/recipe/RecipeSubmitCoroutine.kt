package app.recipe

import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

class RecipeSubmitCoroutine(
    val request: GeneratorSettings,
    val api: ApiClient,
    val equipment: Set<String>,
    val products: List<PantryItem>,
) {
    suspend operator fun invoke(scope: J3.B_2): RecipeResult {
        val recipeLanguage = request.recipeLanguage
        val cuisine = request.cuisine
        // Unknown language or cuisine throws IllegalArgumentException before any request is built
        // or sent.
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
                // Every item is sent with the same "netto" basis, whatever its own fields hold.
                itemJson.put("quantityBasis", "netto")
                itemJson.put("sourceState", item.sourceState.apiValue())
                productsJson.put(itemJson)
            }
            it.put("products", productsJson)
            it.put("equipment", JSONArray(m3.n_2.G0(equipment) as Collection<*>))
            it.put("restrictions", JSONArray(m3.n_2.G0(request.restrictions) as Collection<*>))
            it.put("servings", request.servings)
            it.put("maxTime", request.maxTime)
            it.put("meal", request.meal)
            it.put("skill", request.skill)
            it.put("notes", request.notes)
            it.put("pantryBasics", request.pantryBasics)
        }
        // Built without Authorization so the first attempt and the retry both copy it and add
        // their own token.
        val baseRequest = I0.p_2().also {
            it.q("https://recipe.service.example/api/recipes")
            it.p("POST", h.a_2.i(body.toString(), A3.a_2.e0("application/json; charset=utf-8")))
            it.n("Accept", "application/json")
        }.g()
        val boundSession = api.currentToken()
        // No session or a blank token sends the request with no Authorization header.
        val authHeader = boundSession?.accessToken.orEmpty()
        val request = baseRequest.b().also {
            if (authHeader.isNotBlank()) it.n("Authorization", "Bearer $authHeader") else (it.e as O.k0_2).q("Authorization")
        }.g()
        var response = api.client.b(request).e()
        // Rejected token: refresh once and retry with the new one
        if (boundSession != null && (response.e == 401 || response.e == 403)) {
            response.close()
            // A null refresh result, like a second 401 or 403, ends in SessionExpiredException.
            val refreshedSession = api.refreshSession(boundSession.refreshToken) ?: throw SessionExpiredException()
            val retryRequest = baseRequest.b().also {
                val refreshedToken = refreshedSession.accessToken
                if (refreshedToken.isNotBlank()) it.n("Authorization", "Bearer $refreshedToken") else (it.e as O.k0_2).q("Authorization")
            }.g()
            response = api.client.b(retryRequest).e()
            if (response.e == 401 || response.e == 403) {
                response.close()
                throw SessionExpiredException()
            }
        }
        return response.use { effectiveResponse ->
            val responseBody = effectiveResponse.h
            val bodyText = responseBody?.g()
            // An empty or non-JSON body yields null here instead of throwing.
            val json = runCatching {
                JSONObject(bodyText.orEmpty())
            }.getOrNull()
            if (!effectiveResponse.b()) {
                // Prefers a non-blank "error" field from the body, else a message with the status
                // code.
                throw IOException(json?.optString("error")?.takeIf { it.isNotBlank() } ?: "Сервис временно недоступен (${effectiveResponse.e})")
            }
            // A successful status with an unparseable body still throws IOException.
            json?.let { ApiClient.parseRecipes(it) } ?: throw IOException("Сервис вернул некорректный ответ")
        }
    }
}
