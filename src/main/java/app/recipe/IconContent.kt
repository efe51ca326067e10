package app.recipe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composer
import material.IconComposable

/** IconButton contents; kind 3 is the pantry row's remove icon (the row's item is captured with it). */
class IconContent(
    @JvmField val kind: Int,
    @JvmField val item: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconComposable.Icon(Icons.Filled.Delete, RecipeUiCalls.localizedText("Удалить", "Жою", composer), null, 0L, composer, 0, 12)
        }
        return Unit
    }
}
