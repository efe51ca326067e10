/*
 * Composes one lazy-list item per call, taking the index in p2, the Composer in p3 and the changed
 * bit mask in p4. It picks the row by kind: kind 0 gives a PantryItem row, kind 1 a HistoryEntry
 * card, and any other kind a CatalogRecipe row. Each branch first merges p1 and the index into the
 * dirty mask and skips when neither changed. Otherwise it casts items[index] to the branch's type,
 * so a wrong element type throws ClassCastException. Kind 1 and the other kinds remember a
 * ValueDispatcher built from itemContent and the item as the click action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.recipe

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import kotlin.jvm.internal.Lambda
import material.Material3
import layout.LayoutComposable
import runtime.Composables

/**
 * Renders the list item at the given index; [kind] selects the item type and its layout.
 */
class ItemContentRenderer(
    private val items: List<Any?>,
    private val itemContent: (Any?) -> Any?,
    private val kind: Int,
) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the caller has not settled p1's bits (mask 6), the composer is asked: 4
                // means changed, 2 means unchanged.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index is handled the same way in bits 0x30: 32 means changed, 16 means
                // unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skips only when bit 1 is clear and bits 2, 16 and 128 are all set. With changed
                // 0 and nothing changed, dirty is 18, and 18 and 0x93 gives 18, not 146, so it
                // recomposes unless the caller passed 128.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The pantry branch passes itemContent straight to the row without remembering
                    // a click action.
                    val pantryItem = items[index] as PantryItem
                    composer.startReplaceGroup(-1688743255)
                    ScreenCalls.PantryItemRow(pantryItem, itemContent, composer, 0)
                    composer.endReplaceGroup()
                }
            }

            1 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val cardItem = items[index] as HistoryEntry
                    // An outer replace group wraps the whole card and an inner one wraps only the
                    // remembered click action. The inner group closes before Card and the outer
                    // one after it, so the two must stay balanced.
                    composer.startReplaceGroup(1610467309)
                    composer.startReplaceGroup(-225144465)
                    val callback = itemContent
                    val invalid = composer.changed(callback) or composer.changedInstance(cardItem)
                    var remembered = composer.rememberedValue()
                    // The click action is rebuilt when the callback or the item changes, or when
                    // the stored slot value is Composer.Empty.
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueDispatcher(callback, cardItem, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.endReplaceGroup()
                    // RoundedCornerShape with an Int takes a percent, so the corners are 16
                    // percent of the card's smaller side; the container colour comes from the
                    // current colour scheme's surface.
                    Material3.Card(
                        onClick,
                        null,
                        false,
                        RoundedCornerShape(16),
                        Material3.cardColors((composer.consume(LocalColorScheme) as ColorScheme).surface.value.toLong(), 0L, composer, 0, 2),
                        null,
                        Material3.outlinedCardBorder(composer),
                        Composables.rememberComposableLambda(630811665, RecipeContent(2, cardItem), composer),
                        composer,
                        100663296,
                        166,
                    )
                    composer.endReplaceGroup()
                }
            }

            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This kind requires items to be a List.
                    val rowEntry = (items as List<*>).get(index) as CatalogRecipe
                    composer.startReplaceGroup(-2055100277)
                    composer.startReplaceGroup(1457728335)
                    val callback = itemContent
                    val invalid = composer.changed(callback) or composer.changedInstance(rowEntry)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        // This follows the same remember pattern as the card branch, but the
                        // dispatcher gets kind 1 instead of 2.
                        remembered = ValueDispatcher(callback, rowEntry, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.endReplaceGroup()
                    // The row receives the item and the remembered click action, and the outer
                    // group closes after it.
                    ScreenCalls.showRecipeRow(rowEntry, onClick, composer, 8)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
