/*
 * Recipe state holding a loaded catalog recipe, printed as Content(item=...).
 */
package app.recipe

internal data class ContentState2(val item: CatalogRecipe) : CatalogRecipeState {
    override fun toString(): String = "Content(item=$item)"
}
