/*
 * Holds a session's access and refresh tokens with display name and account id. hasTokens is true
 * when either token has non-whitespace text.
 */
package app.recipe

data class SessionTokens(
    val accessToken: String,
    val refreshToken: String,
    val displayName: String,
    val accountId: String,
) {
    companion object {
        val EMPTY = SessionTokens("", "", "", "")
    }

    fun hasTokens(): Boolean = accessToken.isNotBlank() || refreshToken.isNotBlank()
}
