package app.recipe

/**
 * sizeBytes is a Long, so downloads above 2 GiB still fit.
 */
data class AppUpdate(
    val latestVersionCode: Int,
    val latestVersionName: String,
    val minimumSupportedVersionCode: Int,
    val downloadUrl: String,
    val sha256: String,
    val sizeBytes: Long,
    val releaseNotes: List<String>,
)
