package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color) for Java code, which cannot call its constructor (an inline-class parameter). */
class SolidColorBrush(color: Long) {
    val brush: Brush = SolidColor(Color(color.toULong()))
}
