package graphics

import androidx.compose.ui.graphics.Color

/** Color.Black as the raw Long that Java code passes for a Color. */
object ColorBlack {
    @JvmField
    val black: Long = Color.Black.value.toLong()
}
