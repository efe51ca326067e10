package app.recipe

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/**
 * A list-builder function: invoke adds every row to the LazyListScope in a fixed order, and that
 * order is the on-screen order.
 */
class FoodLogList(
    val items: List<Any>,
    val header: () -> Unit,
    val itemContent: (Any?) -> Unit,
    val footer: () -> Unit,
    val expandedKeys: Set<Any>,
    val onToggle: (Any?) -> Unit,
    val nutrients: GeneratorSettings,
    val onSave: () -> Unit,
    val onDismiss: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ItemLambdas.topItem)
        scope.item(content = ItemLambdas.listTitleItem)

        // An empty list still gets one placeholder row, so the sections added below always render.
        if (items.isEmpty()) {
            scope.item { EmptyPantryRow(header) }
        } else {
            // Rows are keyed by their position, so equal items, or items with equal hashes, never
            // share a key.
            scope.items(
                count = items.size,
                key = null,
                contentType = { null },
                itemContent = { index ->
                    ItemContentRenderer(items, itemContent, 0).invoke(this, index, currentComposer, 0)
                }
            )
        }

        scope.item { AddProductSection(header) }
        scope.item { FillBasicsSection(footer) }
        scope.item(content = ItemLambdas.sectionTitleItem)
        scope.item { EquipmentSection(expandedKeys, onToggle) }
        scope.item(content = ItemLambdas.nutrientsTitleItem)
        scope.item { SettingsSummarySection(nutrients, onSave) }
        scope.item { GenerateButtonSection(items, expandedKeys, onDismiss) }
        scope.item(content = ButtonPreviews.itemCaption)
    }
}
