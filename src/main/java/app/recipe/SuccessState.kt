/*
 * Screen state carrying a RecipeResult; RecipeGenerator sets it as generationState first.
 */
package app.recipe

data class SuccessState(val result: RecipeResult) : ScreenState {
    override fun toString(): String = "Success(result=$result)"
}
