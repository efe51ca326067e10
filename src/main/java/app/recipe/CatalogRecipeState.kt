package app.recipe

/**
 * A catalog recipe opened by slug: IdleStateObject, LoadingState2(slug), ContentState2(item) or
 * ErrorState2(slug, message).
 */
sealed interface CatalogRecipeState

data object IdleStateObject : CatalogRecipeState
