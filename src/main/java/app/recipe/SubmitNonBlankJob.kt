/*
 * Shows non-blank input as a snackbar, then clears errorState.
 */
package app.recipe

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class SubmitNonBlankJob(
    private val client: SnackbarHostState,
    private val viewModel: RecipeViewModel,
    private val input: State<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = input.value
        if (!value.isBlank()) {
            // showSnackbar suspends until the snackbar is dismissed, so errorState is cleared only
            // afterward.
            client.showSnackbar(value)
            viewModel.errorState.value = ""
        }
    }
}
