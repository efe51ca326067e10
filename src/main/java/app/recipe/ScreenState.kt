package app.recipe

/**
 * The generation state: home (nothing asked yet), generating, SuccessState(result) or
 * ErrorState(message).
 */
sealed interface ScreenState

data object ScreenHome : ScreenState

data object ScreenGenerating : ScreenState
