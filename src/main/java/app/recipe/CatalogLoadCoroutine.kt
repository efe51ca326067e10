package app.recipe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class CatalogLoad(private val viewModel: RecipeViewModel) {
    suspend operator fun invoke() {
        viewModel.capabilitiesState.value = try {
            // The recipe options are fetched on the IO dispatcher. The capabilities state is written
            // only after that call returns.
            val apiClient = viewModel.apiClient
            ReadyState(
                options = withContext(Dispatchers.IO, FetchRecipeOptionsCoroutine(apiClient, null) as suspend CoroutineScope.() -> RecipeOptions),
            )
        } catch (e: Exception) {
            // Cancellation must propagate; any other failure ends in the failed state.
            if (e is CancellationException) throw e
            FailedState
        }
    }
}
