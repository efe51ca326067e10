package app.recipe

import androidx.compose.runtime.Composer
import material.IconComposable
import material.TextComposable

/** Bottom-bar tab slots; kind 0 draws the tab's icon, any other kind its label. */
class NavigationTabContent(
    @JvmField val tab: RecipeScreen,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 is the Composer and p2 is the changed bitmask.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of the mask equal 2 and the composer may skip, nothing has
        // changed, so the whole group is skipped.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (kind == 0) {
            // Icons are looked up by the tab's ordinal, so categoryIcons must list them in the
            // enum's declaration order.
            IconComposable.Icon(categoryIcons[tab.ordinal], null, null, 0L, composer, 48, 12)
        } else {
            TextComposable.Text(RecipeUiCalls.localizedText(tab.ru, tab.kk, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }
}
