package app.recipe

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds an authorized request from an access token; kind 10 submits the saved recipe payload (its id) to moderation. */
class RequestBuilder(private val payload: String, private val kind: Int) : (String) -> Request {
    override fun invoke(token: String): Request = when (kind) {
        10 -> Request.Builder()
            .url(AuthUtils.buildApiUrl("/").toHttpUrl().newBuilder().addPathSegments("api/recipes").addPathSegment(payload).addPathSegment("moderation").build())
            .post("{}".toRequestBody(null))
            .header("Accept", "application/json")
            .header("Authorization", "Bearer $token")
            .build()
        else -> throw IllegalArgumentException("Unknown request kind $kind")
    }
}
