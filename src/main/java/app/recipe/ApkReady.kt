/*
 * Carries the finished APK file as one ApkState value.
 */
package app.recipe

import java.io.File

internal data class ApkReady(val apk: File) : ApkState
