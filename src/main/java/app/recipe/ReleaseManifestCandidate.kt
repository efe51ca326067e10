/*
 * Holds one release manifest entry: package, latest and minimum version codes, download link with
 * its SHA-256 text, size and release notes.
 */
package app.recipe

data class ReleaseManifestCandidate(
    val packageName: String,
    val latestVersionCode: Int,
    val latestVersionName: String,
    val minimumSupportedVersionCode: Int,
    val downloadUrl: String,
    val sha256: String,
    val sizeBytes: Long,
    val releaseNotes: List<String>,
)
