/*
 * Runs one update check as a suspend function over a CoroutineScope and writes the result to
 * viewModel.updateCheckState.
 */
package app.recipe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks for an app update. Success sets updateCheckState to None or UpdateRequired, and any failure
 * sets a LoadError.
 */
internal class CheckConnectionCoroutine(
    private val viewModel: RecipeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // runCatching turns an error thrown by the network call into a failed Result, so a failure
        // never escapes this method and is handled by the second block.
        val appUpdateResult = runCatching {
            withContext(Dispatchers.IO) {
                viewModel.apiClient.fetchAppUpdate()
            }
        }
        // For example, a latest version of 17 with a minimum of 12 gives None, while a latest
        // version of 18, or a minimum of 18, gives UpdateRequired carrying the fetched data.
        appUpdateResult.getOrNull()?.let { appUpdate ->
            // Nothing above version code 17 means no update is offered.
            viewModel.updateCheckState.value = if (appUpdate.latestVersionCode <= 17 && appUpdate.minimumSupportedVersionCode <= 17) UpdateStatus.None else UpdateRequired(appUpdate)
        }
        appUpdateResult.exceptionOrNull()?.let {
            // viewModel.localize chooses the error text from two fixed strings.
            viewModel.updateCheckState.value = LoadError(
                viewModel.localize(
                    "\u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043a \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443 \u0438 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443.",
                    "\u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u049b\u043e\u0441\u044b\u043b\u044b\u043c\u044b\u043d \u0442\u0435\u043a\u0441\u0435\u0440\u0456\u043f, \u049b\u0430\u0439\u0442\u0430\u043b\u0430\u043f \u043a\u04e9\u0440\u0456\u04a3\u0456\u0437."
                )
            )
        }
    }
}
