/*
 * Fetches a recipe by slug on the IO dispatcher and publishes either its content or an error
 * state. Both outcomes are dropped once slugRequestId has moved past requestId, so only the latest
 * open request changes catalogRecipeState.
 */
package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Загружает и открывает рецепт. */
internal class OpenRecipeCoroutine(
    private val viewModel: RecipeViewModel,
    private val slug: String,
    private val requestId: Long,
) {
    suspend operator fun invoke() {
        runCatching {
            val recipe = withContext(Dispatchers.IO) { RecipeFetcher(viewModel.apiClient, slug).fetch() }
            // Результат применяется, только если за это время не был запрошен другой рецепт.
            if (viewModel.slugRequestId == requestId) {
                viewModel.catalogRecipeState.value = ContentState2(recipe)
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Cancellation is rethrown before this check. The error state keeps the slug next to
            // the message, so it records which recipe failed.
            if (viewModel.slugRequestId == requestId) {
                viewModel.catalogRecipeState.value = ErrorState2(
                    slug = slug,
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
