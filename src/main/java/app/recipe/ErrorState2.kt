/*
 * Recipe state pairing a slug with its error message text.
 */
package app.recipe

internal data class ErrorState2(
    val slug: String,
    val message: String,
) : CatalogRecipeState {
    override fun toString(): String = "Error(slug=$slug, message=$message)"
}
