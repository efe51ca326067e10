package app.recipe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.vector.ImageVector
import material.IconComposable
import material.Material3
import res.StringResources

/**
 * Slot content chosen by kind; kind 5 is the recipe TabRow's tabs (RecipeContent 3): the recipe tab
 * (ingredients, steps, notes) and the technology tab, each selecting itself through ResetAction; kind 6
 * is an icon button's content, the target ImageVector (ContentLambda's icon button).
 */
class SlotContent(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skipped when the low two bits of the changed flags are 2 and the composer may skip.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (kind == 6) {
            IconComposable.Icon(target as ImageVector, null, null, 0L, composer, 48, 12)
        } else {
            val tab = target as MutableIntState
            Material3.Tab(tab.intValue == 0, ResetAction(tab, 0), StringResources.stringResource(R.string.section_ingredients, composer), composer)
            Material3.Tab(tab.intValue == 1, ResetAction(tab, 1), StringResources.stringResource(R.string.recipe_technology_title, composer), composer)
        }
        return Unit
    }
}
