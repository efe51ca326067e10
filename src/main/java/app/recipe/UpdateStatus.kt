package app.recipe

/**
 * The app-update check: CatalogIdle while checking, None when no update is needed,
 * UpdateRequired(update) or LoadError(message).
 */
sealed interface UpdateStatus {
    data object None : UpdateStatus
}

data object CatalogIdle : UpdateStatus
