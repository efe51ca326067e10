package app.recipe

import java.io.File

/**
 * Equality follows File.equals, so two states with the same path compare equal.
 */
internal data class Ready(val apk: File) : ApkState
