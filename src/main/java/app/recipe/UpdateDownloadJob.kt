package app.recipe

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDownloadJob(
    private val updater: RecipeViewModel,
    private val destination: AppUpdate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = updater.updateState
        try {
            // The download runs on the IO dispatcher. updateState changes only after the download
            // returns or fails.
            val file = withContext(
                Dispatchers.IO,
                ApkDownloader(destination, updater.updateInstaller, DownloadProgress(6, updater), null) as suspend CoroutineScope.() -> Any?
            ) as File
            state.value = ApkReady(file)
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a download
            // error.
            if (error is CancellationException) throw error
            state.value = ErrorMessage(
                updater.errorMessage(
                    error,
                    "Не удалось безопасно скачать обновление",
                    "Жаңартуды қауіпсіз жүктеу мүмкін болмады"
                )
            )
        }
    }
}
