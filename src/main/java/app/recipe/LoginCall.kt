package app.recipe

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun LoginCall(
    login: String,
    password: String,
    api: ApiClient
): PendingLogin {
    // The login is trimmed and lowercased before sending; the password is sent exactly as given.
    val json = JSONObject()
        .put("emailOrUsername", login.trim().lowercase())
        .put("password", password)

    val request = Request.Builder().apply {
        url(AuthUtils.buildApiUrl("/api/mobile/auth/login"))
        method("POST", json.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }.build()

    api.httpClient.newCall(request).execute().use { resp ->
        val raw = resp.body?.string().orEmpty()
        // A blank body is parsed as an empty object, so an empty response still reaches the error
        // or missing-token checks; so does a failed response whose body is not JSON.
        val data = runCatching { JSONObject(if (raw.isBlank()) "{}" else raw) }
            .getOrElse { if (resp.isSuccessful) throw it else JSONObject() }

        // The error text uses "message" first, then "error", then the fixed text.
        if (!resp.isSuccessful) {
            throw java.io.IOException(
                data.optString(
                    "message",
                    data.optString("error", "Не удалось войти")
                )
            )
        }

        val accessToken = data.optString("accessToken")
        val refreshToken = data.optString("refreshToken")
        val user = data.optJSONObject("user")
        // Falls back to the username when the display name is blank
        val displayName = user?.optString("displayName")
            ?.takeIf { it.isNotBlank() }
            ?: user?.optString("username").orEmpty()
        // The id may come as a number or a string; either is turned into trimmed text.
        val accountId = user?.opt("id")?.toString()?.trim().orEmpty()

        if (accessToken.isBlank()) {
            throw IOException("Сервер не вернул сессию")
        }
        // The refresh token is not checked, so it may be empty; the id must be non-blank and at
        // most 256 characters.
        if (accountId.isBlank() || accountId.length > 256) {
            throw IOException("Сервер не вернул идентификатор аккаунта")
        }

        return PendingLogin(
            accessToken = accessToken,
            refreshToken = refreshToken,
            displayName = displayName,
            accountId = accountId
        )
    }
}
