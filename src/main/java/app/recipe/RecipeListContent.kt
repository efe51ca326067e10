/*
 * Fills a LazyListScope for the history list. The leading item is always added and is drawn by
 * WeightedRowContent. Each entry's row comes from ItemContentRenderer, which is built over the
 * same items list as the key and lookup helpers so that they share indexes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.recipe

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.functions.DispatchFunction1
import layout.LazyItems

/** Lazy list content: a header item, an optional extra item, then one item per recipe. */
class RecipeListContent(
    val showFooter: Boolean,
    val items: List<HistoryEntry>,
    val showHeader: Boolean,
    val onHeaderClick: () -> Unit,
    val itemBuilder: (HistoryEntry) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // This item is added even when showHeader is false, because the flag and onHeaderClick are
        // only passed on to WeightedRowContent.
        LazyItems.item(
            p1, null,
            composableLambdaInstance(
                -1585297004, true,
                WeightedRowContent(
                    showHeader,
                    onHeaderClick,
                ),
            ), 3,
        )
        // Despite the flag's name, this item goes before the entries, directly after the first
        // item.
        if (showFooter) {
            LazyItems.item(p1, null, ComposableLambdaRegistry.historyEmptyItem, 3)
        }
        val itemCount = items.size
        // The count, CallbackRouter and IndexLookupAction all use the same items list. itemBuilder
        // is cast to (Any?) -> Any? to fit ItemContentRenderer, which the file-level
        // unchecked-cast suppression covers.
        LazyItems.items(
            p1,
            itemCount,
            CallbackRouter(DispatchFunction1(18), 1, items),
            IndexLookupAction(1, items),
            composableLambdaInstance(-632812321, true, ItemContentRenderer(items, itemBuilder as (Any?) -> Any?, 1)),
        )
    }
}
