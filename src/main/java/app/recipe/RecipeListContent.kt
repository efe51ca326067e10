package app.recipe

import androidx.compose.foundation.lazy.LazyListScope

/** Lazy list content: a header item, an optional extra item, then one item per recipe. */
class RecipeListContent(
    val showFooter: Boolean,
    val items: List<CatalogRecipe>,
    val showHeader: Boolean,
    val onHeaderClick: () -> Unit,
    val itemBuilder: (CatalogRecipe) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Order is fixed: the header item is always emitted first, even when showHeader is false, then
     * the optional item, then recipes.
     */
    override fun invoke(p1: LazyListScope) {
        p1.item(
            content = WeightedRowContent(
                showHeader = showHeader,
                onHeaderClick = onHeaderClick,
            ),
        )
        if (showFooter) {
            p1.item(content = ComposableLambdaRegistry.lambdaA)
        }
        // An empty items list adds no recipe rows, but the earlier items still appear.
        val itemCount = items.size
        p1.items(
            count = itemCount,
            key = IndexLookupAction(RecipeItemKey(18), 1, items),
            contentType = ContentTypeLookup(1, items),
            itemContent = ItemContentRenderer(items, itemBuilder, 1),
        )
    }
}
