/*
 * Capabilities value wrapping RecipeOptions, printed as Ready(options=…).
 */
package app.recipe

data class ReadyState(val options: RecipeOptions) : Capabilities {
    override fun toString(): String = "Ready(options=$options)"
}
