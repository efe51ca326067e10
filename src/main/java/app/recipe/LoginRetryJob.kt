package app.recipe

import androidx.core.os.postDelayed
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRetryJob(
    private val viewModel: RecipeViewModel,
    private val recipes: List<PantryItem>,
    private val ids: Set<String>,
    private val request: GeneratorSettings,
    private val timestamp: Long,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resolver = viewModel.apiClient
            val result = withContext(
                Dispatchers.IO,
                { RecipeSubmitCoroutine(request, resolver, ids, recipes)(this) }
            )
            // The isLatest check and the post share the counter's lock, so a newer request cannot
            // slip in between them.
            synchronized(viewModel.requestCounter) {
                if (viewModel.requestCounter.matches(timestamp)) viewModel.mainHandler.postDelayed(
                    0,
                    key,
                    RecipeGenerator(
                        viewModel,
                        result,
                        recipes,
                        key
                    )
                )
            }
        } catch (error: Throwable) {
            // Cancellation propagates instead of turning into an error message.
            if (error is CancellationException) throw error
            // Failures from superseded requests are dropped silently.
            if (viewModel.requestCounter.matches(timestamp)) {
                // When handleSessionExpired returns true, the re-login text replaces the generic
                // failure message.
                if (viewModel.handleSessionExpired(error)) {
                    viewModel.generationState.value = ErrorState(viewModel.localize(
                        "Войдите в LUMORA ещё раз. Данные предыдущего аккаунта скрыты.",
                        "LUMORA аккаунтына қайта кіріңіз. Алдыңғы аккаунт деректері жасырылды."
                    ))
                } else {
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
