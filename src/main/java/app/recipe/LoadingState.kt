/*
 * Screen model holding the CatalogQuery being loaded, printed as Loading(query=…).
 */
package app.recipe

data class LoadingState(val query: CatalogQuery) : ScreenModel {
    override fun toString(): String = "Loading(query=$query)"
}
