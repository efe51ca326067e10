package app.recipe

/** The server's claim on a guest generation: its token and its expiry in epoch milliseconds. */
data class GenerationClaim(
    val token: String,
    val expiresAt: Long,
) {
    companion object {
        /** A claim is valid while its token is not blank and it has not expired. */
        @JvmStatic
        fun isValid(claim: GenerationClaim): Boolean =
            claim.token.isNotBlank() && claim.expiresAt > System.currentTimeMillis()
    }
}
