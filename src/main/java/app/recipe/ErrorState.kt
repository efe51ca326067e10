/*
 * Screen state holding an error message, printed as Error(message=…).
 */
package app.recipe

data class ErrorState(val message: String) : ScreenState {
    override fun toString(): String = "Error(message=$message)"
}
