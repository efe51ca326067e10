/*
 * Recipe state naming only a slug, printed as Loading(slug=...).
 */
package app.recipe

internal data class LoadingState2(val slug: String) : CatalogRecipeState {
    override fun toString(): String = "Loading(slug=$slug)"
}
