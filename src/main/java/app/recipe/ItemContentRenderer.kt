package app.recipe

import actions.ItemClickAction
import components.EntryRows
import kotlin.jvm.internal.Lambda

/**
 * Renders the list item at the given index; [kind] selects the item type and its layout.
 */
class ItemContentRenderer(
    private val items: List<Any?>,
    private val itemContent: (Any?) -> Any?,
    private val kind: Int,
) : Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * p2 is the index, p3 the composer and p4 the changed bit flags.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as O.p_2
                val changed = (p4 as Number).toInt()
                // Argument bits that are not yet known are filled from comparisons, 4 for changed
                // and 2 for unchanged. With changed = 128 and neither argument changed, dirty =
                // 128|2|16 = 146.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The item is skipped only when dirty masks to 146 and the composer allows
                // skipping. For example, changed = 0 gives dirty 18, so the item is always
                // composed.
                if ((dirty and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    // Each kind casts the item to its own type; an item of another type throws
                    // ClassCastException.
                    val pantryItem = items[index] as PantryItem
                    // Every Q call is balanced by a p(false). Kinds 1 and 2 open two groups and
                    // close both.
                    composer.Q(-1688743255)
                    PantryUi.pantryItemRow(pantryItem, itemContent, composer, 0)
                    composer.p(false)
                }
            }

            1 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as O.p_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    val cardItem = items[index] as CardItem
                    composer.Q(1610467309)
                    composer.Q(-225144465)
                    val callback = itemContent
                    val invalid = composer.f(callback) or composer.h(cardItem)
                    var remembered = composer.G()
                    // The click action is rebuilt when the callback or the item changes, or when
                    // the stored slot value is O.l_2.a.
                    if (invalid || remembered === O.l_2.a) {
                        remembered = ItemClickAction(callback, cardItem, 2)
                        composer.a0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.p(false)
                    L.N0_2.d(
                        onClick,
                        null,
                        false,
                        C.e_2.a(16),
                        L.N0_2.l((composer.k(L.g0_2.a) as L.e0_2).p, 0L, composer, 0, 14),
                        null,
                        L.N0_2.o(composer),
                        W.b_2.b(630811665, RecipeContent(2, cardItem), composer),
                        composer,
                        100663296,
                        166,
                    )
                    composer.p(false)
                }
            }

            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as O.p_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.f(p1)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    // This kind requires items to be an n3.b_2.
                    val rowEntry = (items as n3.b_2).get(index) as RowEntry
                    composer.Q(-2055100277)
                    composer.Q(1457728335)
                    val callback = itemContent
                    val invalid = composer.f(callback) or composer.h(rowEntry)
                    var remembered = composer.G()
                    if (invalid || remembered === O.l_2.a) {
                        remembered = ItemClickAction(callback, rowEntry, 1)
                        composer.a0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.p(false)
                    EntryRows.entryRow(rowEntry, onClick, composer, 8)
                    composer.p(false)
                }
            }
        }
    }
}
