package app.recipe

import kotlinx.coroutines.CoroutineScope

// The least of UpdateDownloadJob (issue 11) that ActionRunner kind 1 needs to build while
// UpdateDownloadJob.kt and its downloader (ApkDownloader) stay out of the build: the download ends
// in the error state with the message the real job shows on failure. Delete this file when
// UpdateDownloadJob.kt comes into the build.
class UpdateDownloadJob(
    private val updater: RecipeViewModel,
    private val destination: AppUpdate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updater.updateState.value = ErrorMessage(
            updater.localize("Не удалось безопасно скачать обновление", "Жаңартуды қауіпсіз жүктеу мүмкін болмады")
        )
    }
}
