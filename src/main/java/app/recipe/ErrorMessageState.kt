/*
 * Screen-level state carrying an error message, printed as Error(message=...).
 */
package app.recipe

internal data class ErrorMessageState(val message: String) : CatalogScreenState {
    override fun toString(): String = "Error(message=$message)"
}
