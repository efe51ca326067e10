package app.recipe

import app.functions.DispatchFunction1
import app.storage.RecipeStorage
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * The client of the recipe server: the calls, the session tokens they carry (kept in
 * sessionStore) and the parsers of the server's JSON.
 */
class ApiClient(val sessionStore: RecipeStorage) {
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient()
    val client: OkHttpClient get() = httpClient

    /** Held while a session is refreshed or resolved, so one refresh token is posted once. */
    @JvmField
    val lock = Any()

    /** The refresh endpoint. */
    val refreshUrl: String = AuthUtils.buildApiUrl("/api/mobile/auth/refresh")

    suspend fun login(login: String, password: String): PendingLogin = LoginCall(login, password, this)

    /** The legacy session (tokens without an account id) resolved to its account. */
    fun refreshSession(session: SessionTokens): SessionTokens = RefreshTokenLambda(this, session)()

    /**
     * Exchanges the refresh token for new tokens and stores them if the stored session is still the
     * one it belongs to; null when the server refuses. A session already refreshed meanwhile is
     * returned as it is.
     */
    fun refreshSession(refreshToken: String): SessionTokens? = synchronized(lock) {
        val stored = sessionStore.loadSession()
        if (refreshToken.isBlank()) return null
        if (stored.refreshToken != refreshToken) return stored.takeIf { it.accessToken.isNotBlank() }
        val body = """{"refreshToken":""" + quoteJson(refreshToken) + "}"
        val request = Request.Builder().url(refreshUrl).post(body.toRequestBody(JSON)).header("Accept", "application/json").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val refreshed = parseRefreshResponse(response.body?.string().orEmpty(), stored) ?: return null
            val bound = refreshed.copy(accountId = refreshed.accountId.ifBlank { stored.accountId })
            if (bound.accountId != stored.accountId || !sessionStore.replaceSessionIfMatches(stored, bound)) return null
            bound
        }
    }

    /** Revokes the session on the server. */
    fun revokeSession(tokens: SessionTokens): SignOutReason {
        val body = """{"refreshToken":""" + quoteJson(tokens.refreshToken) + "}"
        val request = Request.Builder().url(AuthUtils.buildApiUrl("/api/mobile/auth/logout"))
            .post(body.toRequestBody(JSON)).header("Accept", "application/json")
            .header("Authorization", "Bearer " + tokens.accessToken).build()
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) return SignOutReason.REVOKED
            if (response.code == 401 || response.code == 403) return SignOutReason.ALREADY_SIGNED_OUT
            throw IOException("Сервер не подтвердил выход (${response.code})")
        }
    }

    /** The stored access token with its session, or null when signed out. */
    fun currentToken(): BoundAccessToken? =
        sessionStore.loadSession().takeIf { it.accessToken.isNotBlank() }?.let { BoundAccessToken(it, it.accessToken) }

    /**
     * The session completed with its account from the current-account call; null when the access
     * token is not accepted or no account id comes back.
     */
    fun currentTokens(session: SessionTokens): SessionTokens? {
        if (session.accessToken.isBlank()) return null
        val request = Request.Builder().url(AuthUtils.buildApiUrl("/api/mobile/auth/me")).get()
            .header("Accept", "application/json").header("Authorization", "Bearer " + session.accessToken).build()
        client.newCall(request).execute().use { response ->
            if (response.code == 401 || response.code == 403) return null
            if (!response.isSuccessful) throw IOException("Не удалось проверить сессию (${response.code})")
            val user = runCatching { JSONObject(response.body?.string().orEmpty()) }.getOrNull()?.optJSONObject("user") ?: return null
            val accountId = user.opt("id")?.toString()?.trim().orEmpty()
            if (accountId.isBlank() || accountId.length > 256) return null
            return session.copy(accountId = accountId, displayName = displayName(user).ifBlank { session.displayName })
        }
    }

    /** The tokens of a refresh answer; the account id stays blank when the answer has none. */
    fun parseRefreshResponse(raw: String, session: SessionTokens): SessionTokens? {
        val json = runCatching { JSONObject(raw) }.getOrNull() ?: return null
        val accessToken = json.optString("accessToken")
        if (accessToken.isBlank()) return null
        val user = json.optJSONObject("user")
        return SessionTokens(
            accessToken,
            json.optString("refreshToken").ifBlank { session.refreshToken },
            user?.let { displayName(it) }.orEmpty().ifBlank { session.displayName },
            user?.opt("id")?.toString()?.trim().orEmpty(),
        )
    }

    /** An authorized call for the account the caller is bound to; another signed-in account counts as expired. */
    fun get(boundAccount: String, builder: (String) -> Any?): Response {
        val session = sessionStore.loadSession()
        if (session.accountId != boundAccount) throw SessionExpiredException()
        return execute(session, builder)
    }

    /** Saves a guest generation's claim into the bound account. */
    fun post(boundAccount: String, body: RequestBody): Response = get(boundAccount) { token ->
        Request.Builder().url(AuthUtils.buildApiUrl("/api/recipes/claim")).post(body)
            .header("Accept", "application/json").header("Authorization", "Bearer $token").build()
    }

    /**
     * Sends the request that builder makes from an access token (the stored session's when session
     * is null). A 401 or 403 refreshes the session once and retries; a second one, or a refused
     * refresh, throws SessionExpiredException.
     */
    fun execute(session: SessionTokens?, builder: (String) -> Any?): Response {
        val bound = session ?: sessionStore.loadSession()
        if (bound.accessToken.isBlank()) throw SessionExpiredException()
        val response = client.newCall(builder(bound.accessToken) as Request).execute()
        if (response.code != 401 && response.code != 403) return response
        response.close()
        val refreshed = refreshSession(bound.refreshToken) ?: throw SessionExpiredException()
        val retry = client.newCall(builder(refreshed.accessToken) as Request).execute()
        if (retry.code == 401 || retry.code == 403) {
            retry.close()
            throw SessionExpiredException()
        }
        return retry
    }

    suspend fun fetchAppUpdate(): AppUpdate = coroutineScope { FetchAppUpdateCoroutine(this, this@ApiClient)() }

    suspend fun saveCollection(claim: GenerationClaim, accountId: String) = IncrementConnectTimeout(claim, this, accountId).save()

    /** One page of the catalog; its query carries the page the server answered. */
    fun parseCatalog(json: JSONObject, query: CatalogQuery): ResultsModel {
        val page = json.optInt("page", query.page)
        return ResultsModel(
            query.copy(page = page),
            objects(json.optJSONArray("items")).map { parseCatalogRecipe(it) },
            page,
            json.optInt("pageCount", 1),
            json.optInt("total"),
        )
    }

    fun parseOptions(json: JSONObject): RecipeOptions {
        fun options(key: String) = ArrayList(objects(json.optJSONArray(key)).map { DispatchFunction1(21)(it) as RecipeOption })
        val channels = json.optJSONObject("telegramChannels") ?: JSONObject()
        return RecipeOptions(
            options("recipeLanguages"),
            options("cuisines"),
            json.optBoolean("guestGenerationClaims"),
            channels.keys().asSequence().associateWith { channels.optString(it) },
        )
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun quoteJson(value: String): String = JSONObject.quote(value)

        /** The legacy session lookup; callers hold lock. */
        @JvmStatic
        fun lookup(api: ApiClient, session: SessionTokens): SessionTokens = RefreshTokenLambda(api, session)()

        @JvmStatic
        fun parseStringList(json: JSONObject, key: String): List<String> {
            val array = json.optJSONArray(key) ?: return emptyList()
            return (0 until array.length()).map { array.optString(it) }
        }

        /** A generation result: its recipes, notice, time and the claim a guest result comes with. */
        @JvmStatic
        fun parseResult(json: JSONObject): RecipeResult {
            val claim = json.optJSONObject("generationClaim")
            return RecipeResult(
                objects(json.optJSONArray("recipes")).map { parseRecipe(it) },
                json.optString("notice"),
                json.optString("generatedAt"),
                claim?.let { GenerationClaim(it.optString("token"), it.optLong("expiresAt")) },
            )
        }

        /** A catalog entry with its recipe. */
        @JvmStatic
        fun parseCatalogRecipe(json: JSONObject): CatalogRecipe = CatalogRecipe(
            json.optString("id"),
            json.optString("slug"),
            json.optString("title"),
            json.optString("concept"),
            json.optString("categorySlug"),
            json.optString("categoryName"),
            json.optString("imageUrl"),
            json.optInt("selectionCount"),
            json.optInt("viewCount"),
            json.optString("publishedAt"),
            parseRecipe(json.optJSONObject("recipe") ?: throw IOException("Сервер вернул некорректный рецепт")),
            json.optString("localizedTitle"),
        )

        /** A recipe in the shape RecipeStorage.entryToJson writes. */
        @JvmStatic
        fun parseRecipe(json: JSONObject): Recipe {
            val steps = objects(json.optJSONArray("steps")).map { DispatchFunction1(23)(it) as RecipeStep }
            val nutrition = json.optJSONObject("nutrition") ?: JSONObject()
            val catalog = json.optJSONObject("catalog") ?: JSONObject()
            return Recipe(
                json.optString("title"),
                json.optString("concept"),
                json.optInt("matchPercent"),
                json.optInt("timeMinutes"),
                json.optInt("activeMinutes"),
                json.optString("difficulty"),
                json.optInt("servings"),
                parseStringList(json, "equipment"),
                objects(json.optJSONArray("ingredients")).map { DispatchFunction1(22)(it) as RecipeIngredient },
                steps,
                Nutrition(
                    nutrition.optString("basis").ifBlank { null },
                    nutrition.optInt("calories"),
                    nutrition.optInt("protein"),
                    nutrition.optInt("fat"),
                    nutrition.optInt("carbs"),
                ),
                parseStringList(json, "allergens"),
                parseStringList(json, "substitutions"),
                parseStringList(json, "safety"),
                CatalogRef(catalog.optString("id"), catalog.optString("slug"), catalog.optString("status")),
                json.optString("recipeLanguage", "ru"),
                json.optString("cuisine", "any"),
                json.optJSONObject("technologyView")?.let { runCatching { parseTechnologyView(it, steps.size) }.getOrNull() },
            )
        }

        /** The technology view; malformed data fails the whole view. */
        private fun parseTechnologyView(json: JSONObject, stepCount: Int): RecipeTechnologyView {
            val dishYield = json.optJSONObject("dishYield") ?: JSONObject()
            return RecipeTechnologyView(
                json.optBoolean("available"),
                json.optString("reason"),
                objects(json.optJSONArray("ingredients")).map { item ->
                    val details = item.optJSONObject("sourceStateDetails") ?: JSONObject()
                    TechnologyIngredient(
                        item.optInt("ingredientIndex"),
                        item.optString("name"),
                        if (item.isNull("sourceState")) null else item.optString("sourceState"),
                        listOf("washing", "peeling", "temperature", "preparation").mapNotNull { key ->
                            details.optJSONObject(key)?.let { TechnologyStateDetail(it.optString("value"), it.optString("provenance")) }
                        },
                        item.optString("quantityBasis"),
                        number(item, "sourceMassG"),
                        number(item, "bruttoGrams"),
                        number(item, "nettoGrams"),
                        number(item, "cookedGrams"),
                        TechnologyJson.parseTechnology(item.optJSONObject("preprocessing"), stepCount),
                        TechnologyJson.parseTechnology(item.optJSONObject("cooking"), stepCount),
                    )
                },
                number(dishYield, "finishedMassG"),
                number(dishYield, "portionMassG"),
                if (dishYield.isNull("portions")) null else dishYield.optInt("portions"),
            )
        }

        private fun number(json: JSONObject, key: String): Double? = with(TechnologyJson) { json.optDoubleInRange(key) }

        private fun objects(array: JSONArray?): List<JSONObject> =
            if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }

        private fun displayName(user: JSONObject): String =
            user.optString("displayName").takeIf { it.isNotBlank() } ?: user.optString("username")
    }
}
