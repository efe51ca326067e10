/*
 * Jumps the list back to its first item, without animation, when launched.
 */
package app.recipe

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class TimedRefreshJob(
    private val store: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.scrollToItem(0)
    }
}
