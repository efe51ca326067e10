package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Загружает и открывает рецепт. */
internal class OpenRecipeCoroutine(
    private val viewModel: RecipeViewModel,
    private val recipeId: String,
    private val requestToken: Long,
) {
    suspend operator fun invoke() {
        // runCatching also catches CancellationException, so it is rethrown in onFailure and
        // cancellation is never shown as a failure.
        runCatching {
            val recipe = withContext(Dispatchers.IO) { RecipeFetcher(viewModel.apiClient, recipeId).fetch() }
            // Результат применяется, только если за это время не был запрошен другой рецепт.
            if (viewModel.slugRequestId == requestToken) {
                viewModel.catalogRecipeState.value = ContentState2(recipe)
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // The same token check as on success keeps an error from a superseded request from
            // replacing the newer recipe's state.
            if (viewModel.slugRequestId == requestToken) {
                viewModel.catalogRecipeState.value = ErrorState2(
                    slug = recipeId,
                    message = viewModel.errorMessage(
                        error,
                        "Не удалось открыть рецепт. Проверьте интернет и повторите.",
                        "Рецептті ашу мүмкін болмады. Интернетті тексеріп, қайталаңыз.",
                    ),
                )
            }
        }
    }
}
