/*
 * Fetches catalog search results. The query is normalized and validated, then turned into query
 * parameters on an HTTPS search URL. It is fetched with a blocking GET on the shared client, and
 * the JSON reply goes to parseCatalog together with the normalized query.
 */
package app.recipe

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

internal class CatalogLoadLambda(
    private val query: CatalogQuery,
    private val api: ApiClient,
) {
    suspend operator fun invoke(): ResultsModel {
        val catalogQuery = query.normalized()
        // Any validation problem aborts with IllegalArgumentException before a request is made.
        require(catalogQuery.validate().isEmpty()) { "Проверьте диапазоны КБЖУ" }
        val server = AuthUtils.buildApiUrl("/").toHttpUrl()
        // Only the host and port come from the configured API URL; the scheme is always https and
        // that URL's path is dropped.
        val url = HttpUrl.Builder().scheme("https").host(server.host).port(server.port).build().newBuilder()
            .addPathSegments("api/catalog/search").apply {
                catalogQuery.toRequestParams().forEach { (name, value) ->
                    addQueryParameter(name, value)
                }
            }.build()
        val request = Request.Builder().url(url).get().header("Accept", "application/json").build()
        api.client.newCall(request).execute().use { response ->
            // A body that is not valid JSON is treated as missing.
            val body = runCatching { JSONObject(response.body?.string() ?: "") }.getOrNull()
            // Status is checked before the JSON body, so a 503 with unreadable JSON still reports
            // the code. A non-blank "error" field in the body replaces the generic text.
            if (!response.isSuccessful) throw IOException(body?.optString("error")?.takeIf { it.isNotBlank() } ?: "Не удалось загрузить каталог (${response.code})")
            if (body == null) throw IOException("Каталог вернул некорректный ответ")
            return api.parseCatalog(body, catalogQuery)
        }
    }
}
