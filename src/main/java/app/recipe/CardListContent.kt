/*
 * Draws a padded column with one bullet row per string in items and, when szMaxRawValue has
 * entries, a divider and a summary line built from those entries. The content is an extension
 * invoke on ColumnScope, so a caller inside a Column runs it like a composable function. The three
 * constructor values are its only inputs.
 */
package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CardListContent(
    private val items: List<String>,
    private val szMaxRawValue: List<String>,
    private val backgroundColor: Color,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            // Each string gets its own row, so an empty items list draws no bullet rows, though
            // the footer below may still appear.
            items.forEach { line ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The bullet keeps a fixed color and bold weight, unlike the item text, which
                    // takes its color from backgroundColor.
                    Text(
                        text = "\u2022",
                        color = Color(0xFF9A5B16),
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = line,
                        color = backgroundColor,
                        fontSize = 13.sp,
                        lineHeight = 19.sp
                    )
                }
            }
            // This block is skipped for an empty list; for ["a", "b"] the resource below is
            // formatted with the single argument "a, b".
            if (szMaxRawValue.isNotEmpty()) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 3.dp),
                    color = Color(0xFFD9B97B)
                )
                // The footer uses the same color as the item text, at a smaller size and semi-bold
                // weight.
                Text(
                    text = stringResource(2131624163, szMaxRawValue.joinToString(", ")),
                    color = backgroundColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 18.sp
                )
            }
        }
    }
}
