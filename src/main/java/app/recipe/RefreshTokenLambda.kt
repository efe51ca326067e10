package app.recipe

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

internal class RefreshTokenLambda(
    private val repository: ApiClient,
    private val session: SessionTokens,
) {
    /**
     * Holding repository.lock lets only one refresh run at a time, so concurrent callers never
     * post the same refresh token twice.
     */
    operator fun invoke(): SessionTokens = synchronized(repository.lock) {
        // Only the stored current session with tokens and a blank account id may refresh.
        if (repository.sessionStore.loadSession() != session || !session.hasTokens() || session.accountId.isNotBlank()) throw SessionExpiredException()
        // Tokens that currentTokens (the /me call) completes are used without the refresh call.
        repository.currentTokens(session) ?: run {
            if (session.refreshToken.isBlank()) throw SessionExpiredException()
            val body = """{"refreshToken":""" + ApiClient.quoteJson(session.refreshToken) + "}"
            val request = Request.Builder().url(repository.refreshUrl).post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).header("Accept", "application/json").build()
            repository.client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw SessionExpiredException()
                val raw = response.body?.string() ?: ""
                val refreshed = repository.parseRefreshResponse(raw, session) ?: throw SessionExpiredException()
                val enriched = refreshed.copy(accountId = refreshed.accountId.ifBlank { AuthUtils.extractUserId(refreshed.accessToken).orEmpty() })
                // An account id of 1 to 256 characters is accepted; otherwise currentTokens for
                // the enriched copy decides.
                if (enriched.accountId.isNotBlank() && enriched.accountId.length <= 256) enriched else repository.currentTokens(enriched) ?: throw SessionExpiredException()
            }
        }
    }
}
