/*
 * Draws the inner content of a Compose button from a label and a variant number fixed at
 * construction. Variant 0 adds a dropdown icon after the label; any other value shows only the
 * label.
 */
package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Содержимое кнопки: вариант 0 — текст со значком, иначе только текст. */
class ButtonContent(private val close: String, private val content: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (content) {
            0 -> {
                Text(close)
                // The 8 dp spacer keeps the icon apart from the text. The icon has a null content
                // description, so accessibility services read only the label.
                Spacer(Modifier.width(8.dp))
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            }
            else -> {
                Text(close)
            }
        }
    }
}
