/*
 * Screen model pairing a CatalogQuery with a message; it prints with the same Error prefix as
 * ErrorState.
 */
package app.recipe

data class QueryErrorState(val query: CatalogQuery, val message: String) : ScreenModel {
    override fun toString(): String = "Error(query=$query, message=$message)"
}
