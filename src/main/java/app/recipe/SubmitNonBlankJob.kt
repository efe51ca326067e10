package app.recipe

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SubmitNonBlankJob(
    private val client: L.C2,
    private val viewModel: RecipeViewModel,
    private val input: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = input.value
        // Blank or whitespace-only input is neither sent nor cleared, so the text stays in the
        // field.
        if (!value.isBlank()) {
            client.a(L.A2_2(value))
            viewModel.inputText.value = ""
        }
    }
}
