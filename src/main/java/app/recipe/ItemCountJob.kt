package app.recipe

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ItemCountJob(
    private val countFlow: MutableState<Int?>,
    private val repository: Recipe,
    private val limits: MutableIntState,
    private val host: LazyListState,
    private val extra: CatalogRecipe?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null count means no scroll is pending.
        val count = countFlow.value ?: return
        // A nonzero limits.intValue or an out-of-range index returns early and leaves the pending count
        // set.
        val index =
            count.toInt().takeIf { limits.intValue == 0 && it in 0..<repository.steps.size }
                ?: return
        // list position of the item, after the rows placed before the items
        val value = index + 4 + if (extra != null) 1 else 0
        // For example, index 2 with extra present scrolls to 7.
        host.animateScrollToItem(value)
        // Cleared only after the scroll completes.
        countFlow.value = null
    }
}
