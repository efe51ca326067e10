/*
 * Fills a LazyListScope in a fixed order: a header item, an optional section item, one item per
 * recipe of selectedVariant, and then a closing item built from selectedVariant. Each slot wraps a
 * content object in composableLambdaInstance with a fixed key. The section, footer, action and
 * empty lambdas are consumed only by that section item.
 */
package app.recipe

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import layout.LazyItems

class LazyStageListContent(
    val collapsible: Boolean,
    val expanded: Boolean,
    val stageIndex: CatalogScreenState,
    val selectedVariant: RecipeResult,
    val headerContent: () -> Unit,
    val recipeIndices: Capabilities,
    val footerContent: () -> Unit,
    val actionContent: () -> Unit,
    val emptyContent: () -> Unit,
    val onStageClick: (Recipe) -> Unit,
    val onStageSelect: (Recipe) -> Unit
) : Function1<Any?, Any?> {
    override fun invoke(scopeObject: Any?): Any? {
        // Throws ClassCastException unless invoked with a LazyListScope.
        val lazyListScope = scopeObject as LazyListScope
        val headerSlot = ItemRenderer(6, headerContent)
        LazyItems.item(lazyListScope, null, composableLambdaInstance(1991551155, true, headerSlot), 3)
        // Section is left out only when collapsible, not expanded and stageIndex is
        // ContentIdle.
        if (!collapsible || expanded || stageIndex != ContentIdle) {
            val sectionLambda = SectionLambda(recipeIndices, collapsible, expanded, stageIndex, footerContent, actionContent, emptyContent)
            LazyItems.item(lazyListScope, null, composableLambdaInstance(-623972786, true, sectionLambda), 3)
        }
        val list = selectedVariant.recipes
        val size = list.size
        // The content-type lookup and the item content read the same list, so indices up to size
        // stay valid for both.
        val contentType = IndexLookupAction(2, list)
        val listItemsContent = ListItemsContent(list, onStageClick, onStageSelect)
        val itemContent = composableLambdaInstance(-632812321, true, listItemsContent)
        LazyItems.items(lazyListScope, size, null, contentType, itemContent)
        // Appended after all recipe rows so it always renders last.
        val footerSlot = RecipeContent(6, selectedVariant)
        LazyItems.item(lazyListScope, null, composableLambdaInstance(39770410, true, footerSlot), 3)
        return Unit
    }
}
