package app.recipe

/**
 * Saving the guest result to the account: ContentIdle, UpToDate while saving, Checking once
 * saved, ErrorMessageState(message).
 */
sealed interface CatalogScreenState

data object ContentIdle : CatalogScreenState

data object UpToDate : CatalogScreenState

data object Checking : CatalogScreenState
