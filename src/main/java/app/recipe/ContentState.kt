/*
 * Screen model carrying a loaded ResultsModel, printed as Content(result=…).
 */
package app.recipe

data class ContentState(val result: ResultsModel) : ScreenModel {
    override fun toString(): String = "Content(result=$result)"
}
