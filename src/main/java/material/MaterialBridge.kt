@file:JvmName("MaterialBridge")

package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * material3's indeterminate CircularProgressIndicator with its Color and Dp parameters as raw values, for
 * ProgressComposable; [defaults] holds the library's default bits (1 color, 2 strokeWidth, 3 trackColor,
 * 4 strokeCap).
 */
@Composable
fun circularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, defaults: Int) {
    CircularProgressIndicator(
        modifier ?: Modifier,
        if (defaults and 2 != 0) ProgressIndicatorDefaults.circularColor else color(color),
        if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
        if (defaults and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
        if (defaults and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
    )
}

/** material3 TabRow with its colors, indicator and divider at their defaults, for TabRowComposable. */
@Composable
fun tabRow(selectedTabIndex: Int, tabs: @Composable () -> Unit) {
    TabRow(selectedTabIndex, tabs = tabs)
}

/** material3 OutlinedTextField(String) with a label and singleLine, the rest at their defaults, for FieldComposable. */
@Composable
fun outlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, label: (@Composable () -> Unit)?, singleLine: Boolean) {
    OutlinedTextField(value, onValueChange, modifier ?: Modifier, label = label, singleLine = singleLine)
}

/** material3 DropdownMenu with its offset, shape, colors and elevations at their defaults, for FieldComposable. */
@Composable
fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, content: @Composable ColumnScope.() -> Unit) {
    DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier, content = content)
}

/** material3 Tab with a text label, the rest at their defaults, for TabRowComposable. */
@Composable
fun tab(selected: Boolean, onClick: () -> Unit, label: String) {
    Tab(selected, onClick, text = { Text(label) })
}
