package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Получает обновлённую сессию и применяет её, если запрос ещё актуален. */
internal class ApplyResultCoroutine(
    private val viewModel: RecipeViewModel,
    private val legacySession: SessionTokens,
    private val requestId: Long,
) {
    suspend operator fun invoke() {
        runCatching {
            val resolved = withContext(Dispatchers.IO) {
                RefreshTokenLambda(viewModel.apiClient, legacySession)()
            }
            // Owner and auth state change only if the token is still current and replaceSessionIfMatches
            // returns true, checked under the counter lock.
            synchronized(viewModel.requestCounter) {
                if (viewModel.requestCounter.matches(requestId) &&
                    viewModel.prefsStore.replaceSessionIfMatches(legacySession, resolved)
                ) {
                    viewModel.switchOwner(resolved.accountId)
                    viewModel.authSessionState.value = AuthSession(true, resolved.displayName)
                }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // A failure resets auth to the default session only for the current request, so a
            // stale error cannot sign out a newer one.
            if (viewModel.requestCounter.matches(requestId)) {
                viewModel.authSessionState.value = AuthSession()
            }
        }
    }
}
