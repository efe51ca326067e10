package app.recipe

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Brand colours as raw Color values (the form the decompiled callers pass): primaryColor fills the
 * main buttons under white text, accentColor marks badges and bullets, onAccentColor is text on it.
 */
object RecipeUi {
    val primaryColor: Long = Color(0xFF2F6B3B).value.toLong()
    val accentColor: Long = Color(0xFFB5522B).value.toLong()
    val onAccentColor: Long = Color.White.value.toLong()

    /** Units a product amount can take. */
    val defaultItems: List<String> = listOf("г", "мл", "шт.", "уп.", "по наличию")

    /** An icon followed by a short label. */
    @Composable
    fun IconLabel(icon: ImageVector, text: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(text, Modifier.padding(start = 4.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
}

object PantryUi {
    val secondaryTextColor: Long = Color(0xFF5F5A52).value.toLong()
}

/** Tint of a highlighted value (ValueText). */
val HighlightColor: androidx.compose.ui.graphics.Color = Color(RecipeUi.accentColor.toULong())
