/*
 * Acts as a callable that fills a LazyListScope with the pantry screen's sections in a fixed
 * order. It adds item rows, or one empty-state row, then actions, equipment, settings and the
 * generate button. Callbacks are only forwarded to sections, never called here.
 */
package app.recipe

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class FoodLogList(
    val items: List<Any>,
    val onAdd: () -> Unit,
    val onRemove: (Any?) -> Unit,
    val onFillBasics: () -> Unit,
    val equipment: Set<Any>,
    val onToggle: (Any?) -> Unit,
    val settings: GeneratorSettings,
    val onOpenSettings: () -> Unit,
    val onGenerate: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ItemLambdas.heroCardItem)
        scope.item(content = ItemLambdas.fridgeCardItem)

        if (items.isEmpty()) {
            scope.item { EmptyPantryRow(onAdd) }
        } else {
            // Rows are keyed by their position, so equal items, or items with equal hashes, never
            // share a key.
            scope.items(
                count = items.size,
                key = null,
                contentType = { null },
                itemContent = { index ->
                    ItemContentRenderer(items, onRemove, 0).invoke(this, index, currentComposer, 0)
                }
            )
        }

        scope.item { AddProductSection(onAdd) }
        scope.item { FillBasicsSection(onFillBasics) }
        scope.item(content = ItemLambdas.equipmentTitleItem)
        scope.item { EquipmentSection(equipment, onToggle) }
        scope.item(content = ItemLambdas.settingsTitleItem)
        scope.item { SettingsSummarySection(settings, onOpenSettings) }
        // Receives the same items and equipment lists used by the sections above.
        scope.item { GenerateButtonSection(items, equipment, onGenerate) }
        scope.item(content = ButtonPreviews.itemCaption)
    }
}
