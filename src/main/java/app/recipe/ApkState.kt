package app.recipe

/**
 * The APK download: Idle, Downloading(downloaded, total), ApkReady(apk) or ErrorMessage(message).
 * Not sealed: Downloading is a Java class, and javac refuses a Java class in a Kotlin sealed type.
 */
interface ApkState

data object Idle : ApkState
