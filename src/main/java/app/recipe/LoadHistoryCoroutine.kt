/*
 * Fetches history on the IO dispatcher. Under the request-counter lock it publishes the result and
 * saves it for userId, but only while this request is still current and the owner scope still
 * belongs to userId. A failure of a current request becomes an error message, and cancellation is
 * rethrown. The loading flag is cleared only for the current request, so a newer request keeps its
 * own flag.
 */
package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Загружает историю. Результат применяется, только если запрос ещё актуален и
 * аккаунт за это время не сменился.
 */
internal class LoadHistoryCoroutine(
    private val viewModel: RecipeViewModel,
    private val requestToken: Long,
    private val userId: String,
) {
    suspend operator fun invoke() {
        try {
            runCatching {
                // The fetch uses the stored session's account id. It is compared with userId only
                // afterwards, through the owner-scope key.
                val items = withContext(Dispatchers.IO) { FetchHistory(viewModel.apiClient).load(viewModel.prefsStore.loadSession().accountId) }
                synchronized(viewModel.requestCounter) {
                    if (viewModel.requestCounter.matches(requestToken) && viewModel.ownerScope.key == userId) {
                        viewModel.historyState.value = items
                        viewModel.prefsStore.saveHistory(userId, items)
                    }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // When handleSessionExpired returns true, the re-login text replaces the usual
                // error message.
                if (viewModel.requestCounter.matches(requestToken)) {
                    viewModel.historyErrorState.value =
                        if (viewModel.handleSessionExpired(error)) viewModel.localize(
                            "Войдите в SWIPA ещё раз. Данные предыдущего аккаунта скрыты.",
                            "SWIPA аккаунтына қайта кіріңіз. Алдыңғы аккаунт деректері жасырылды.",
                        ) else viewModel.errorMessage(
                            error,
                            "Не удалось загрузить историю",
                            "Тарихты жүктеу мүмкін болмады. Интернет қосылымын тексеріңіз.",
                        )
                }
            }
        } finally {
            if (viewModel.requestCounter.matches(requestToken)) viewModel.historyLoadingState.value = false
        }
    }
}
