package app.recipe

/**
 * What the server supports (/api/recipe-options): UnsupportedCapabilities until the options have
 * loaded, ReadyState(options) once they have, FailedState when loading them failed.
 */
sealed interface Capabilities

data object UnsupportedCapabilities : Capabilities

data object FailedState : Capabilities
