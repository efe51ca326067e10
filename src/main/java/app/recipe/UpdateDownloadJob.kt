/*
 * Downloads an app update on Dispatchers.IO and publishes the outcome in viewModel.updateState.
 * Success sets ApkReady with the downloaded file, and any failure except cancellation sets a
 * localized ErrorMessage.
 */
package app.recipe

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDownloadJob(
    private val viewModel: RecipeViewModel,
    private val update: AppUpdate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.updateState
        try {
            // The downloader's result is cast to File; any other type throws ClassCastException,
            // which is reported like a download failure.
            val file = withContext(
                Dispatchers.IO,
                ApkDownloader(update, viewModel.updateInstaller, DownloadProgress(6, viewModel), null) as suspend CoroutineScope.() -> Any?
            ) as File
            state.value = ApkReady(file)
        } catch (error: Throwable) {
            // Cancellation propagates untouched.
            if (error is CancellationException) throw error
            state.value = ErrorMessage(
                viewModel.errorMessage(
                    error,
                    "Не удалось безопасно скачать обновление",
                    "Жаңартуды қауіпсіз жүктеу мүмкін болмады"
                )
            )
        }
    }
}
