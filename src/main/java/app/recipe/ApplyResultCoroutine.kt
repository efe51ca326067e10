package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Получает обновлённую сессию и применяет её, если запрос ещё актуален. */
internal class ApplyResultCoroutine(
    private val viewModel: RecipeViewModel,
    private val result: SessionTokens,
    private val requestToken: Long,
) {
    suspend operator fun invoke() {
        runCatching {
            val updated = withContext(Dispatchers.IO) {
                RefreshTokenLambda(viewModel.apiClient, result)()
            }
            // Owner and auth state change only if the token is still current and replaceIfChanged
            // returns true, checked under the counter lock.
            synchronized(viewModel.requestCounter) {
                if (viewModel.requestCounter.matches(requestToken) &&
                    viewModel.prefsStore.replaceSessionIfMatches(result, updated)
                ) {
                    viewModel.switchOwner(updated.accountId)
                    viewModel.authSessionState.value = AuthSession(true, updated.displayName)
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // A failure resets auth to the default session only for the current request, so a
            // stale error cannot sign out a newer one.
            if (viewModel.requestCounter.matches(requestToken)) {
                viewModel.authSessionState.value = AuthSession()
            }
        }
    }
}
