/*
 * Revokes a session on the IO dispatcher and then posts a localized sign-out notice to the view
 * model's errorState. The notice is posted only if requestCounter still matches requestId. That
 * check runs under a lock on requestCounter, the same monitor LoginSuspendLambda uses, so the two
 * never apply their results at the same time.
 */
package app.recipe

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutSuspendLambda(
    private val viewModel: RecipeViewModel,
    private val session: SessionTokens,
    private val requestId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reason = try {
            withContext(Dispatchers.IO) { viewModel.apiClient.revokeSession(session) }
        } catch (expected: Throwable) {
            // Cancellation is rethrown so the coroutine stops. Any other failure is not reported
            // as an error and becomes LOCAL_ONLY instead.
            if (expected is CancellationException) throw expected
            SignOutReason.LOCAL_ONLY
        }
        // A newer request suppresses this message, and return leaves invoke.
        synchronized(viewModel.requestCounter) {
            if (!viewModel.requestCounter.matches(requestId)) return
            // LOCAL_ONLY produces the text saying the server did not confirm the revocation; any
            // other reason returned by revokeSession produces the plain signed-out text.
            val message = if (reason == SignOutReason.LOCAL_ONLY) viewModel.localize(
                russian = "Вы вышли на устройстве. Сервер был недоступен, поэтому отзыв сессии не подтверждён.",
                kazakh = "Құрылғыдағы аккаунттан шықтыңыз. Сервер қолжетімсіз болғандықтан, сессияның тоқтатылғаны расталмады.",
            ) else viewModel.localize(
                russian = "Вы вышли из аккаунта",
                kazakh = "Аккаунттан шықтыңыз",
            )
            viewModel.errorState.value = message
        }
    }
}
