/*
 * Saves a pending receipt to the server, reloads the account's collection, and hands the result to
 * the main thread, all in one suspend run. Each view-model state write uses the same currency
 * test: requestCounter.matches(requestId) and sessionRequestId equal to sessionId. Network calls
 * run on Dispatchers.IO. Failures are mapped to view-model error states, and the loading flag is
 * cleared in the finally block.
 */
package app.recipe

import androidx.core.os.postDelayed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Claims the pending generation for the account accountId, then reloads that account's history and
 * posts it to the main thread (SessionCommitAction) under ownerScope. The requestId and sessionId values
 * tie each run to one request, so a superseded run changes no view-model state.
 */
internal class SaveCollectionCoroutine(
    private val viewModel: RecipeViewModel,
    private val pending: PendingGeneration,
    private val accountId: String,
    private val requestId: Long,
    private val sessionId: Long,
    private val ownerScope: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val api = viewModel.apiClient
            withContext(Dispatchers.IO) {
                // A failure here jumps straight to the catch block, and the reload below is
                // skipped.
                api.saveCollection(pending.receipt, accountId)
            }
            // The reload happens only while this request is current: requestCounter still matches
            // requestId and sessionRequestId is still sessionId. If either fails, the
            // save still stands but no result is submitted.
            if (viewModel.requestCounter.matches(requestId) && sessionId == viewModel.sessionRequestId) {
                val history = withContext(Dispatchers.IO) {
                    // If this load throws after the save succeeded, the catch block still reports
                    // an error, even though the receipt was already stored.
                    api.loadCollection(accountId)
                }
                synchronized(viewModel.requestCounter) {
                    // Checked again while holding the requestCounter lock, because a newer request may
                    // have started while loadCollection ran.
                    if (viewModel.requestCounter.matches(requestId) && sessionId == viewModel.sessionRequestId) {
                        // A zero delay queues SessionCommitAction on mainHandler's thread.
                        // ownerScope is the message token, so
                        // Handler.removeCallbacksAndMessages(ownerScope) can drop the action
                        // before it runs.
                        viewModel.mainHandler.postDelayed(
                            0,
                            ownerScope,
                            SessionCommitAction(
                                sessionId,
                                viewModel,
                                pending,
                                history,
                                ownerScope
                            )
                        )
                    }
                }
            }
        } catch (cause: Throwable) {
            // Cancellation is rethrown so the coroutine ends as cancelled rather than showing a
            // save error. The finally block still runs.
            if (cause is CancellationException) {
                throw cause
            }
            // A stale run reports nothing, so an older failure never overwrites a newer request's
            // status.
            if (viewModel.requestCounter.matches(requestId) && sessionId == viewModel.sessionRequestId) {
                // ReceiptUnavailableException shows the foreign-account error. Session expiry
                // restores the pending session and sets a message. Every other error sets one of
                // two save messages.
                when (cause) {
                    is ReceiptUnavailableException -> viewModel.showForeignAccountError()
                    is SessionExpiredException -> {
                        viewModel.handleSessionExpired(cause)
                        // applySession(pending) runs after handleSessionExpired, and the status
                        // message is set last.
                        viewModel.applySession(pending)
                        viewModel.saveStatusState.value = ErrorMessageState(
                            viewModel.localize(
                                "\u0412\u043e\u0439\u0434\u0438\u0442\u0435 \u0441\u043d\u043e\u0432\u0430, \u0447\u0442\u043e\u0431\u044b \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u044d\u0442\u0443 \u043f\u043e\u0434\u0431\u043e\u0440\u043a\u0443.",
                                "\u041e\u0441\u044b \u0436\u0438\u043d\u0430\u049b\u0442\u044b \u0441\u0430\u049b\u0442\u0430\u0443 \u04af\u0448\u0456\u043d \u049b\u0430\u0439\u0442\u0430 \u043a\u0456\u0440\u0456\u04a3\u0456\u0437."
                            )
                        )
                    }
                    else -> viewModel.saveStatusState.value = ErrorMessageState(
                        if (cause is RecipeException) {
                            // A RecipeException selects this message pair; any other Throwable
                            // falls through to the pair below.
                            viewModel.localize(
                                "\u0421\u043b\u0438\u0448\u043a\u043e\u043c \u043c\u043d\u043e\u0433\u043e \u043f\u043e\u043f\u044b\u0442\u043e\u043a. \u041f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435 \u0438 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435 \u0432\u0440\u0443\u0447\u043d\u0443\u044e.",
                                "\u04d8\u0440\u0435\u043a\u0435\u0442 \u0442\u044b\u043c \u043a\u04e9\u043f. \u041a\u04af\u0442\u0456\u043f, \u0441\u0430\u049b\u0442\u0430\u0443\u0434\u044b \u049b\u043e\u043b\u043c\u0435\u043d \u049b\u0430\u0439\u0442\u0430\u043b\u0430\u04a3\u044b\u0437."
                            )
                        } else {
                            viewModel.localize(
                                "\u0421\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435 \u0438 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u0438\u0441\u0442\u043e\u0440\u0438\u0438 \u043d\u0435 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u044b. \u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u043e\u0441\u0442\u0430\u043b\u0441\u044f \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435 \u0432\u0440\u0443\u0447\u043d\u0443\u044e.",
                                "\u0421\u0430\u049b\u0442\u0430\u0443 \u043c\u0435\u043d \u0442\u0430\u0440\u0438\u0445\u0442\u044b \u0436\u0430\u04a3\u0430\u0440\u0442\u0443 \u0440\u0430\u0441\u0442\u0430\u043b\u043c\u0430\u0434\u044b. \u041d\u04d9\u0442\u0438\u0436\u0435 \u049b\u04b1\u0440\u044b\u043b\u0493\u044b\u0434\u0430 \u049b\u0430\u043b\u0434\u044b. \u0421\u0430\u049b\u0442\u0430\u0443\u0434\u044b \u049b\u043e\u043b\u043c\u0435\u043d \u049b\u0430\u0439\u0442\u0430\u043b\u0430\u04a3\u044b\u0437."
                            )
                        }
                    )
                }
            }
        } finally {
            // The flag is cleared only for the current request, which leaves a newer request's
            // loading indicator in place. This runs on success, failure and cancellation alike.
            if (viewModel.requestCounter.matches(requestId) && sessionId == viewModel.sessionRequestId) {
                viewModel.historyLoadingState.value = false
            }
        }
    }
}
