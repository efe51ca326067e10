/*
 * Shows one statistic as a large bold number above a small muted label. Whether the number or a
 * dash appears depends on both count and hidden.
 */
package app.recipe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun StatItem(label: String, count: Int, hidden: Boolean) {
    Column(modifier = Modifier.padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // With hidden false, a count of 0 or below shows "—", and 3 shows "3". With hidden true
        // the raw count is shown, so 0 shows "0".
        Text(if (!hidden && count <= 0) "—" else count.toString(), fontSize = 20.sp, fontWeight = FontWeight.Black)
        Text(label, fontSize = 9.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
