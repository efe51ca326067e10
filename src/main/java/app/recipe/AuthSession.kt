/*
 * Sign-in state for the UI, which defaults to signed out with an empty display name.
 */
package app.recipe

data class AuthSession(
    val authenticated: Boolean = false,
    val displayName: String = "",
)
