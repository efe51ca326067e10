package app.recipe

class LazyStageListContent(
    val collapsible: Boolean,
    val expanded: Boolean,
    val stageIndex: UpdateStatus,
    val selectedVariant: RecipeResult,
    val headerContent: Function0<*>,
    val recipeIndices: Capabilities,
    val footerContent: Function0<*>,
    val actionContent: Function0<*>,
    val emptyContent: Function0<*>,
    val onStageClick: Function1<*, *>,
    val onStageSelect: Function1<*, *>
) : Function1<Any?, Any?> {
    override fun invoke(scopeObject: Any?): Any? {
        // Throws ClassCastException unless invoked with a y.f_2 scope.
        val lazyListScope = scopeObject as y.f_2
        val headerSlot = ContentSlotLambda(6, headerContent)
        y.f_2.a(lazyListScope, null, W.a_2(1991551155, headerSlot, true), 3)
        // Section is left out only when collapsible, not expanded and stageIndex is
        // IdleUpdateStatus.
        if (!collapsible || expanded || stageIndex != IdleUpdateStatus) {
            val sectionLambda = SectionLambda(recipeIndices, collapsible, expanded, stageIndex, footerContent, actionContent, emptyContent)
            y.f_2.a(lazyListScope, null, W.a_2(-623972786, sectionLambda, true), 3)
        }
        val list = selectedVariant.recipes
        val size = list.size
        val contentType = ListEntryLambda(2, list)
        val listItemsContent = ListItemsContent(list, onStageClick, onStageSelect)
        val itemContent = W.a_2(-632812321, listItemsContent, true)
        val interval = D1.d_2(null, contentType, itemContent)
        // One lazy item per recipe in selectedVariant; an empty list adds none.
        lazyListScope.a.a(size, interval)
        val footerSlot = RecipeResultSlotLambda(6, selectedVariant)
        y.f_2.a(lazyListScope, null, W.a_2(39770410, footerSlot, true), 3)
        return Unit
    }
}
