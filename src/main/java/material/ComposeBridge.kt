/*
 * Adapts material3 composables for Java callers: colors arrive as the 64 raw bits of a Color, text
 * sizes as packed TextUnit longs, overflow and stroke cap as small ints, Dp values as plain
 * floats, and references as nullable. Each function converts these through color, textUnit and the
 * private mappers, replaces a null optional reference with the same default its parameter
 * declares, and forces required ones with !!, which throws NullPointerException on null. Parameter
 * order matches the library's so the Java callers' changed and default bits land on the right
 * parameters, and @JvmName fixes the name they call.
 */
@file:JvmName("ComposeBridge")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Library composables with their inline-class parameters (Color, TextUnit, TextOverflow) as the raw
// Long/Int values the decompiled code passes, so the Java bridges can call them by their JVM
// signature. Parameters keep the library's order, so the callers' changed and default bits keep
// their meaning.

internal val unspecifiedColor: Long = Color.Unspecified.value.toLong()

/**
 * Reinterprets the 64 bits as the Color's packed value, so Color.value.toLong() round-trips;
 * unspecifiedColor maps back to Color.Unspecified.
 */
fun color(raw: Long): Color = Color(raw.toULong())

/** A TextUnit from its packed form: unit type in bits 32-39 (1 = sp, 2 = em), the value's float bits below. */
fun textUnit(packed: Long): TextUnit {
    // toInt() keeps the low 32 bits, which hold the float.
    val value = Float.fromBits(packed.toInt())
    // Example: (1L shl 32) or 0x41800000 gives 16f with unit 1, so 16.sp; 0L has unit 0 and falls
    // to Unspecified, which is why the size defaults in text are 0L.
    return when (packed and (0xFFL shl 32)) {
        1L shl 32 -> value.sp
        2L shl 32 -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * Any value other than 2 or 3, including text's default of 1, means Clip.
 */
private fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * A set default bit makes the parameter take its declared default; TextComposable sets bits 4, 8
 * and 15 for fontStyle, textDecoration and onTextLayout. style defaults to the ambient
 * LocalTextStyle, read when this composes.
 */
@Composable
@JvmName("text")
fun text(
    text: String?,
    modifier: Modifier? = Modifier,
    color: Long = unspecifiedColor,
    fontSize: Long = 0L,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = LocalTextStyle.current,
) {
    // text!! throws on a null string; a null style falls back to LocalTextStyle.current, as its
    // default does.
    Text(
        text!!, modifier ?: Modifier, color(color), textUnit(fontSize), fontStyle, fontWeight, fontFamily,
        textUnit(letterSpacing), textDecoration, textAlign, textUnit(lineHeight), textOverflow(overflow), softWrap,
        maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current
    )
}

/**
 * The tint default reads LocalContentColor during composition, so an icon given no tint follows
 * the surrounding content color.
 */
@Composable
fun icon(
    imageVector: ImageVector?,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    // A null imageVector throws here; a null modifier becomes Modifier.
    Icon(imageVector!!, contentDescription, modifier ?: Modifier, color(tint))
}

/**
 * Defaults come from AlertDialogDefaults during composition; tonalElevation is the Dp's float
 * value, turned back into dp below.
 */
@Composable
@JvmName("alertDialog")
fun alertDialog(
    onDismissRequest: (() -> Unit)?,
    confirmButton: (@Composable () -> Unit)?,
    modifier: Modifier? = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape? = AlertDialogDefaults.shape,
    containerColor: Long = AlertDialogDefaults.containerColor.value.toLong(),
    iconContentColor: Long = AlertDialogDefaults.iconContentColor.value.toLong(),
    titleContentColor: Long = AlertDialogDefaults.titleContentColor.value.toLong(),
    textContentColor: Long = AlertDialogDefaults.textContentColor.value.toLong(),
    tonalElevation: Float = AlertDialogDefaults.TonalElevation.value,
    properties: DialogProperties? = DialogProperties(),
) {
    // onDismissRequest and confirmButton are required and throw on null, while a null
    // dismissButton, icon, title or text slot is passed on as null so the dialog leaves that slot
    // out.
    AlertDialog(
        onDismissRequest!!, confirmButton!!, modifier ?: Modifier, dismissButton, icon, title, text,
        shape ?: AlertDialogDefaults.shape, color(containerColor), color(iconContentColor), color(titleContentColor),
        color(textContentColor), tonalElevation.dp, properties ?: DialogProperties()
    )
}

/**
 * Unspecified colors pass through as Color.Unspecified; ButtonComposable.buttonColors leaves all
 * but containerColor at that value.
 */
@Composable
@JvmName("buttonColors")
fun buttonColors(
    containerColor: Long = unspecifiedColor,
    contentColor: Long = unspecifiedColor,
    disabledContainerColor: Long = unspecifiedColor,
    disabledContentColor: Long = unspecifiedColor,
): ButtonColors = ButtonDefaults.buttonColors(
    color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor)
)

/**
 * Same conversion as buttonColors, for cards.
 */
@Composable
@JvmName("cardColors")
fun cardColors(
    containerColor: Long = unspecifiedColor,
    contentColor: Long = unspecifiedColor,
    disabledContainerColor: Long = unspecifiedColor,
    disabledContentColor: Long = unspecifiedColor,
): CardColors = CardDefaults.cardColors(
    color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor)
)

/**
 * offset packs a DpOffset as two float bit patterns, x in the high 32 bits and y in the low 32;
 * 0x41000000_00000000 is x = 8 dp, y = 0 dp, and the default 0L is no offset.
 */
@Composable
@JvmName("dropdownMenu")
fun dropdownMenu(
    expanded: Boolean,
    onDismissRequest: (() -> Unit)?,
    modifier: Modifier? = Modifier,
    offset: Long = 0L,
    scrollState: ScrollState? = rememberScrollState(),
    properties: PopupProperties? = PopupProperties(focusable = true),
    shape: Shape? = MenuDefaults.shape,
    containerColor: Long = MenuDefaults.containerColor.value.toLong(),
    tonalElevation: Float = MenuDefaults.TonalElevation.value,
    shadowElevation: Float = MenuDefaults.ShadowElevation.value,
    border: BorderStroke? = null,
    content: (@Composable ColumnScope.() -> Unit)?,
) {
    // A null scrollState becomes a freshly remembered one and null properties a focusable popup,
    // matching the parameter defaults; content is required.
    DropdownMenu(
        expanded, onDismissRequest!!, modifier ?: Modifier,
        DpOffset(Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
        scrollState ?: rememberScrollState(), properties ?: PopupProperties(focusable = true),
        shape ?: MenuDefaults.shape, color(containerColor), tonalElevation.dp, shadowElevation.dp, border, content!!
    )
}

/**
 * The contentColor default is evaluated after containerColor, so it is the scheme's content color
 * for whatever container color was passed or defaulted.
 */
@Composable
@JvmName("navigationBar")
fun navigationBar(
    modifier: Modifier? = Modifier,
    containerColor: Long = NavigationBarDefaults.containerColor.value.toLong(),
    contentColor: Long = MaterialTheme.colorScheme.contentColorFor(color(containerColor)).value.toLong(),
    tonalElevation: Float = NavigationBarDefaults.Elevation.value,
    windowInsets: WindowInsets? = NavigationBarDefaults.windowInsets,
    content: (@Composable RowScope.() -> Unit)?,
) {
    NavigationBar(
        modifier ?: Modifier, color(containerColor), color(contentColor), tonalElevation.dp,
        windowInsets ?: NavigationBarDefaults.windowInsets, content!!
    )
}

/**
 * As in navigationBar, the contentColor default derives from the color argument; inside it,
 * color(color) is the top-level converter applied to the Long parameter.
 */
@Composable
@JvmName("surface")
fun surface(
    modifier: Modifier? = Modifier,
    shape: Shape? = androidx.compose.ui.graphics.RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = MaterialTheme.colorScheme.contentColorFor(color(color)).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: (@Composable () -> Unit)?,
) {
    Surface(
        modifier ?: Modifier, shape ?: androidx.compose.ui.graphics.RectangleShape, color(color), color(contentColor),
        tonalElevation.dp, shadowElevation.dp, border, content!!
    )
}

/**
 * TabRow's indicator and divider parameters are non-null with their own defaults, so a null here
 * cannot be passed through; each branch names only the slots that were given and leaves the rest
 * to TabRow.
 */
@Composable
@JvmName("tabRow")
fun tabRow(
    selectedTabIndex: Int,
    modifier: Modifier? = Modifier,
    containerColor: Long = TabRowDefaults.primaryContainerColor.value.toLong(),
    contentColor: Long = TabRowDefaults.primaryContentColor.value.toLong(),
    indicator: (@Composable (List<TabPosition>) -> Unit)? = null,
    divider: (@Composable () -> Unit)? = null,
    tabs: (@Composable () -> Unit)?,
) {
    if (indicator != null && divider != null) {
        TabRow(selectedTabIndex, modifier ?: Modifier, color(containerColor), color(contentColor), indicator, divider, tabs!!)
    } else if (indicator != null) {
        TabRow(selectedTabIndex, modifier ?: Modifier, color(containerColor), color(contentColor), indicator, tabs = tabs!!)
    } else if (divider != null) {
        TabRow(selectedTabIndex, modifier ?: Modifier, color(containerColor), color(contentColor), divider = divider, tabs = tabs!!)
    } else {
        TabRow(selectedTabIndex, modifier ?: Modifier, color(containerColor), color(contentColor), tabs = tabs!!)
    }
}

/**
 * Only selection, click and a plain text label are set; every other Tab parameter keeps the
 * library default.
 */
@Composable
@JvmName("tab")
fun tab(selected: Boolean, onClick: () -> Unit, label: String) {
    Tab(selected, onClick, text = { Text(label) })
}

/**
 * This is the overload without progress, which spins indeterminately; strokeWidth is a float in
 * dp.
 */
@Composable
@JvmName("circularProgressIndicator")
fun circularProgressIndicator(
    modifier: Modifier? = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = -1,
) {
    // strokeCap 0, 1 and 2 select Butt, Round and Square; the default -1, or any other value,
    // selects the library's indeterminate stroke cap.
    CircularProgressIndicator(
        modifier ?: Modifier, color(color), strokeWidth.dp, color(trackColor),
        when (strokeCap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> ProgressIndicatorDefaults.CircularIndeterminateStrokeCap }
    )
}
