/*
 * Describes one server-reported update: the newest version code and name, the lowest supported
 * code, and the download's location, SHA-256, size and notes.
 */
package app.recipe

data class AppUpdate(
    @JvmField val latestVersionCode: Int,
    @JvmField val latestVersionName: String,
    @JvmField val minimumSupportedVersionCode: Int,
    @JvmField val downloadUrl: String,
    @JvmField val sha256: String,
    @JvmField val sizeBytes: Long,
    @JvmField val releaseNotes: List<String>,
)
