/*
 * Posts a generation's session token and turns the HTTP reply into either success or a typed
 * exception.
 */
package app.recipe

import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/** Sends the session token for a generation and checks that the server confirmed the save. */
internal class IncrementConnectTimeout(
    private val session: GenerationClaim,
    private val api: ApiClient,
    private val generationId: String,
) {
    suspend fun save() {
        // An invalid claim fails before any network call, with the same exception as a 410 reply.
        if (!GenerationClaim.isValid(session)) throw ReceiptUnavailableException()
        val bodyJson = JSONObject().put("token", session.token).toString()
        api.post(generationId, bodyJson.toRequestBody()).use { response ->
            if (response.code == 410) throw ReceiptUnavailableException()
            if (response.code == 429) throw RecipeException("Generation receipt rate limit reached")
            if (response.code != 200) throw IOException("Generation save unavailable")
            val body = response.body?.string().orEmpty()
            val json = runCatching { JSONObject(body) }.getOrNull()
            // A 200 still fails unless the body parses as JSON with saved set to true; an empty or
            // unparsable body yields null and throws.
            if (json?.optBoolean("saved") != true) throw IOException("Generation save not confirmed")
        }
    }
}
