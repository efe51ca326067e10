package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CatalogLoadJob(
    private val viewModel: RecipeViewModel,
    private val query: CatalogQuery,
    private val requestId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = viewModel.apiClient
            // The fetch runs on the IO dispatcher.
            val page = withContext(
                Dispatchers.IO,
                { CatalogLoadLambda(query, api)() }
            )
            // A page from an older request is discarded once catalogRequestId has moved on.
            if (viewModel.catalogRequestId == requestId) {
                // The page's own query, not the requested one, becomes the catalog query.
                viewModel.catalogQueryState.value = page.query
                viewModel.catalogResultState.value = ContentState(page)
            }
        } catch (error: Throwable) {
            // Cancellation propagates instead of being shown as a failure.
            if (error is CancellationException) throw error
            if (viewModel.catalogRequestId == requestId) {
                // The failure carries the requested query alongside the message.
                viewModel.catalogResultState.value = QueryErrorState(
                    query,
                    viewModel.errorMessage(
                        error,
                        "Каталог недоступен. Проверьте интернет и повторите.",
                        "Каталог қолжетімсіз. Интернетті тексеріп, қайталаңыз."
                    )
                )
            }
        }
    }
}
