package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRetryJob(
    private val viewModel: RecipeViewModel,
    private val recipes: List<ApplianceRecipeDraft>,
    private val ids: Set<Int>,
    private val request: GeneratorSettings,
    private val timestamp: Long,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resolver = viewModel.syncHelper
            val result = withContext(
                Dispatchers.IO,
                RecipeSubmitCoroutine(request, resolver, ids, recipes)
            ) as RecipeResult
            // The isLatest check and the post share the counter's lock, so a newer request cannot
            // slip in between them.
            synchronized(viewModel.requestCounter) {
                if (viewModel.requestCounter.isLatest(timestamp)) viewModel.resultHandler.post(
                    key,
                    RecipeResultAction(
                        viewModel,
                        result,
                        recipes,
                        key,
                        1
                    )
                )
            }
        } catch (error: Throwable) {
            // Cancellation propagates instead of turning into an error message.
            if (error is CancellationException) throw error
            // Failures from superseded requests are dropped silently.
            if (viewModel.requestCounter.isLatest(timestamp)) {
                // When handleSessionExpired returns true, the re-login text replaces the generic
                // failure message.
                if (viewModel.handleSessionExpired(error)) {
                    viewModel.messageState.value = ErrorMessage(viewModel.localize(
                        "Войдите в LUMORA ещё раз. Данные предыдущего аккаунта скрыты.",
                        "LUMORA аккаунтына қайта кіріңіз. Алдыңғы аккаунт деректері жасырылды."
                    ))
                } else {
                    viewModel.messageState.value =
                        ErrorMessage(viewModel.errorMessage(
                            error,
                            "Не удалось создать рецепты",
                            "Рецепттер жасау мүмкін болмады. Қосылымды және баптауларды тексеріңіз."
                        ))
                }
            }
        }
    }
}
