package app.recipe

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginSuspendLambda(
    private val legacySession: SessionTokens?,
    private val viewModel: RecipeViewModel,
    private val login: String,
    private val password: String,
    private val requestId: Long,
    private val pending: PendingGeneration?,
) {
    suspend fun invokeSuspend() {
        try {
            val session = legacySession
            if (session != null) {
                // A failed refresh does not stop the sign-in below.
                val refreshed = runCatching {
                    withContext(Dispatchers.IO) { viewModel.apiClient.refreshSession(session) }
                }.getOrNull()
                if (refreshed != null) {
                    val lock = viewModel.requestCounter
                    // Same lock as the login and logout checks. The current-request test and the
                    // session swap therefore run as one step.
                    synchronized(lock) {
                        // The refresh is applied only while this request is still the latest and
                        // replaceSessionIfMatches returns true.
                        if (viewModel.requestCounter.matches(requestId) &&
                            viewModel.prefsStore.replaceSessionIfMatches(session, refreshed)
                        ) {
                            viewModel.switchOwner(refreshed.accountId)
                            viewModel.authSessionState.value = AuthSession(true, refreshed.displayName)
                        }
                    }
                }
            }
            val pendingLogin: PendingLogin =
                withContext(Dispatchers.IO) { viewModel.apiClient.login(login, password) }
            // Results of a request that is no longer the latest one are dropped.
            synchronized(viewModel.requestCounter) {
                // This return leaves invokeSuspend entirely, so a stale request never applies the login
                // (ActionRunner 7).
                if (!viewModel.requestCounter.matches(requestId)) return
                ActionRunner(viewModel, pendingLogin, pending, 7).invoke()
            }
            if (pending != null) viewModel.saveCurrentGeneration() else viewModel.refreshHistory()
        } catch (expected: Throwable) {
            // Cancellation is rethrown so it never becomes an error message.
            if (expected is CancellationException) throw expected
            if (viewModel.requestCounter.matches(requestId)) {
                val message = viewModel.errorMessage(
                    error = expected,
                    fallback = "Не удалось войти",
                    fallbackKk = "Кіру мүмкін болмады. Логинді, құпиясөзді және интернет қосылымын тексеріңіз.",
                )
                viewModel.errorState.value = message
                // The pending generation is kept only while not authenticated. A refresh that already
                // authenticated drops it even if the login failed.
                if (pending != null && !viewModel.authSessionState.value.authenticated) {
                    viewModel.applySession(pending)
                }
            }
        }
    }
}
