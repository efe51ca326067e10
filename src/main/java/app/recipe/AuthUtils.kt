package app.recipe

import android.util.Base64
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

/** Server addresses, owner-scope keys, the account id in an access token and the update manifest check. */
object AuthUtils {
    /**
     * The one server address setting: the system property recipe.baseUrl (the tests and the start
     * point it at the stand-in server), else the app's server.
     */
    @JvmStatic
    fun buildApiUrl(path: String): String =
        System.getProperty("recipe.baseUrl", "https://recipe.service.example").trimEnd('/') + path

    /** The subject of a JWT-like access token (header.payload.signature), or null. */
    @JvmStatic
    fun extractUserId(accessToken: String): String? = runCatching {
        val payload = accessToken.split('.')[1]
        val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        json.opt("sub")?.toString()?.trim()?.takeIf { it.isNotEmpty() && it.length <= 256 }
    }.getOrNull()

    /** The storage scope of an account's data; null is the signed-out (local) owner. */
    @JvmStatic
    fun accountKeyFor(accountId: String?): String = if (accountId == null) "local" else "account:$accountId"

    /** True for an https address on the server's own host and port. */
    @JvmStatic
    fun isSameHostHttps(url: HttpUrl): Boolean {
        val server = buildApiUrl("/").toHttpUrl()
        return url.isHttps && server.isHttps && url.host == server.host && url.port == server.port
    }

    /** Checks a version manifest and turns it into an AppUpdate; throws IOException if it is unusable. */
    @JvmStatic
    fun parseUpdateManifest(candidate: ReleaseManifestCandidate): AppUpdate {
        val url = runCatching { candidate.downloadUrl.toHttpUrl() }.getOrNull()
        val valid = candidate.packageName == "ru.swipa.recipe" &&
            candidate.latestVersionCode >= 1 &&
            candidate.minimumSupportedVersionCode in 1..candidate.latestVersionCode &&
            candidate.latestVersionName.isNotBlank() &&
            url != null && isSameHostHttps(url) &&
            candidate.sha256.matches(Regex("[0-9a-fA-F]{64}")) &&
            candidate.sizeBytes in 1..262_144_000L
        if (!valid) throw IOException("Сервер вернул некорректную версию приложения")
        return AppUpdate(
            candidate.latestVersionCode,
            candidate.latestVersionName,
            candidate.minimumSupportedVersionCode,
            candidate.downloadUrl,
            candidate.sha256.lowercase(),
            candidate.sizeBytes,
            candidate.releaseNotes,
        )
    }
}
