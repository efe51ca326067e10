package app.recipe

/**
 * toString prints only the message, under the label Error.
 */
data class ErrorState(val message: String) : StateSetter {
    override fun toString(): String = "Error(message=$message)"
}
