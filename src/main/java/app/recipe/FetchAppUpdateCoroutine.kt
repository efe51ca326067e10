/*
 * Asks the server's version endpoint for the current update description and turns its JSON body
 * into an AppUpdate through AuthUtils.parseUpdateManifest. Any HTTP failure or unparsable body
 * becomes an IOException.
 */
package app.recipe

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import org.json.JSONObject

/** Loads the latest app version description from the server. */
class FetchAppUpdateCoroutine(
    private val scope: CoroutineScope,
    private val api: ApiClient,
) {
    suspend operator fun invoke(): AppUpdate {
        // The no-cache header asks for a fresh answer, not a cached one.
        val request = Request.Builder()
            .url(AuthUtils.buildApiUrl("/api/android/version"))
            .get()
            .header("Accept", "application/json")
            .header("Cache-Control", "no-cache")
            .build()

        // execute() is synchronous, so it blocks whatever thread the coroutine runs on. use closes
        // the response on every path, including the throws below.
        api.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Any non-2xx status fails here, and the exception message carries the HTTP code.
                throw IOException(
                    "Сервер проверки версии недоступен (${response.code})",
                )
            }
            // An unreadable or malformed body is treated the same as a missing one.
            val json = runCatching { JSONObject(response.body?.string() ?: "") }.getOrNull()
                ?: throw IOException("Сервер вернул некорректную версию приложения")
            // Missing fields fall back to defaults: latestVersionCode 0,
            // minimumSupportedVersionCode 1, sizeBytes 0, and empty strings, which
            // parseUpdateManifest receives as they are.
            return AuthUtils.parseUpdateManifest(
                ReleaseManifestCandidate(
                    json.optString("packageName"),
                    json.optInt("latestVersionCode", 0),
                    json.optString("latestVersionName"),
                    json.optInt("minimumSupportedVersionCode", 1),
                    json.optString("downloadUrl"),
                    json.optString("sha256"),
                    json.optLong("sizeBytes", 0L),
                    ApiClient.parseStringList(json, "releaseNotes"),
                ),
            )
        }
    }
}
