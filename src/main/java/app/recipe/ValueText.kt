/*
 * Draws a small icon-and-text row for one value. The highlighted flag switches both the icon tint
 * and the text color from theme colors to HighlightColor.
 */
package app.recipe

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme

@Composable
internal fun ValueText(
    icon: ImageVector,
    highlighted: Boolean,
    text: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = androidx.compose.ui.Modifier) {
        val iTint = if (highlighted) HighlightColor else MaterialTheme.colorScheme.onSurfaceVariant
        // The icon has no content description, so accessibility services only read the text.
        Icon(imageVector = icon,
            contentDescription = null,
            tint = iTint,
        )
        Spacer(Modifier.width(5.dp))
        // The text goes through rememberLocalizedValue before display, at a fixed 12sp size.
        Text(
            text = rememberLocalizedValue(text),
            color = if (highlighted) HighlightColor else MaterialTheme.colorScheme.onSurface,
            fontSize = 12.sp,
        )
    }
}
