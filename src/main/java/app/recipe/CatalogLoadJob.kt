package app.recipe

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CatalogLoadJob(
    private val viewModel: RecipeViewModel,
    private val entry: CatalogQuery,
    private val requestId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resolver = viewModel.apiClient
            // The fetch runs on the IO dispatcher.
            val page = withContext(
                Dispatchers.IO,
                { CatalogLoadLambda(entry, resolver)() }
            )
            // A page from an older request is discarded once catalogRequestId has moved on.
            if (viewModel.catalogRequestId == requestId) {
                // The page's own query, not entry, becomes the catalog state.
                viewModel.catalogQueryState.value = page.query
                viewModel.catalogResultState.value = ContentState(page)
            }
        } catch (error: Throwable) {
            // Cancellation propagates instead of being shown as a failure.
            if (error is CancellationException) throw error
            if (viewModel.catalogRequestId == requestId) {
                // The failure carries the requested entry alongside the message.
                viewModel.catalogResultState.value = QueryErrorState(
                    entry,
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
