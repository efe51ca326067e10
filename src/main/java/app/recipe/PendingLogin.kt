/*
 * Groups the tokens, display name and account id of one login.
 */
package app.recipe

data class PendingLogin(
    val accessToken: String,
    val refreshToken: String,
    val displayName: String,
    val accountId: String,
)
