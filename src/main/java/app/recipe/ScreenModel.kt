package app.recipe

/**
 * The catalog search: IdleState, LoadingState(query), ContentState(page) or
 * QueryErrorState(query, message).
 */
sealed interface ScreenModel

data object IdleState : ScreenModel

/** One catalog page for query: its items, the page number, the page count and the total count. */
data class ResultsModel(
    val query: CatalogQuery,
    val items: List<CatalogRecipe>,
    val page: Int,
    val pageCount: Int,
    val count: Int,
)
