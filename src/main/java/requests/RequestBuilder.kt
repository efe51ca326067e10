package requests

import app.recipe.AuthUtils
import app.recipe.GeneratorSettings
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Copies GeneratorSettings with one field taken from value; kind picks the field (the settings
 * sheet's ValueForwarder kinds and MessageCallbackLambda's restriction toggle, kind 8). Kind 10 instead
 * builds the authorized request that submits the saved recipe (value, its id) to moderation, from the
 * access token it is given.
 */
class RequestBuilder(private val value: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        if (kind == 10) {
            return Request.Builder()
                .url(AuthUtils.buildApiUrl("/").toHttpUrl().newBuilder().addPathSegments("api/recipes").addPathSegment(value).addPathSegment("moderation").build())
                .post("{}".toRequestBody(null))
                .header("Accept", "application/json")
                .header("Authorization", "Bearer $target")
                .build()
        }
        target as GeneratorSettings
        return when (kind) {
            1 -> target.copy(recipeLanguage = value)
            2 -> target.copy(cuisine = value)
            4 -> target.copy(categoryCode = value)
            5 -> target.copy(meal = value)
            6 -> target.copy(maxTime = value.toInt())
            7 -> target.copy(skill = value)
            // A restriction already in the set is removed, any other is added.
            8 -> target.copy(restrictions = if (value in target.restrictions) target.restrictions - value else target.restrictions + value)
            else -> target.copy(notes = value)
        }
    }
}
