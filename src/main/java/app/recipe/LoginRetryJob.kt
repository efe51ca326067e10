/*
 * Runs recipe generation off the main thread and hands the result back to the view model only
 * while this request is still current. RecipeSubmitCoroutine does the work on Dispatchers.IO. If
 * requestId still matches, RecipeGenerator is posted to mainHandler with zero delay and ownerScope
 * as its token. A failure instead sets generationState to a localized ErrorState.
 */
package app.recipe

import androidx.core.os.postDelayed
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRetryJob(
    private val viewModel: RecipeViewModel,
    private val products: List<PantryItem>,
    private val equipment: Set<String>,
    private val settings: GeneratorSettings,
    private val requestId: Long,
    private val ownerScope: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = viewModel.apiClient
            val result = withContext(
                Dispatchers.IO,
                { RecipeSubmitCoroutine(settings, api, equipment, products)(this) }
            )
            // The matches check and the post share the counter's lock, so a newer request cannot
            // slip in between them.
            synchronized(viewModel.requestCounter) {
                if (viewModel.requestCounter.matches(requestId)) viewModel.mainHandler.postDelayed(
                    0,
                    ownerScope,
                    RecipeGenerator(
                        viewModel,
                        result,
                        products,
                        ownerScope
                    )
                )
            }
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of reporting an
            // error.
            if (error is CancellationException) throw error
            // A failure from a superseded request leaves generationState untouched.
            if (viewModel.requestCounter.matches(requestId)) {
                // When handleSessionExpired returns true, the user sees a sign-in prompt instead
                // of the generic error text.
                if (viewModel.handleSessionExpired(error)) {
                    viewModel.generationState.value = ErrorState(viewModel.localize(
                        "Войдите в LUMORA ещё раз. Данные предыдущего аккаунта скрыты.",
                        "LUMORA аккаунтына қайта кіріңіз. Алдыңғы аккаунт деректері жасырылды."
                    ))
                } else {
                    // Other failures go through errorMessage with a Russian and a Kazakh fallback.
                    viewModel.generationState.value =
                        ErrorState(viewModel.errorMessage(
                            error,
                            "Не удалось создать рецепты",
                            "Рецепттер жасау мүмкін болмады. Қосылымды және баптауларды тексеріңіз."
                        ))
                }
            }
        }
    }
}
