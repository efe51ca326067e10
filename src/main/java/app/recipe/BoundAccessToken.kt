package app.recipe

/** Access token together with the session it belongs to. */
data class BoundAccessToken(
    val session: SessionTokens,
    val accessToken: String,
)
