/*
 * Builds one of nine Compose UI sections, chosen by caseIndex, when invoked as a three-argument
 * function with a scope, a Composer and change flags. The caller stores the data, an extra value
 * and a callback in the fields, and invoke casts them to the types the chosen branch expects. It
 * then either skips the group or emits UI by driving the composer directly. Layout nodes are
 * opened with startReusableNode, configured through the ComposeNodes setters and closed with
 * endNode in reverse order. Click handlers are kept as remembered slot values and rebuilt only
 * when their inputs change, and vector icons are built once into IconHolder fields. The file-level
 * suppressions let the code reach internal Compose members such as materialize and make unchecked
 * casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.callbacks.ActionRouter
import graphics.ColorBlack
import graphics.SolidColorBrush
import icons.IconHolder
import material.ButtonComposable
import material.IconComposable
import material.Material3
import material.TextComposable
import res.StringResources
import layout.ComposeNodes
import layout.LayoutComposable
import runtime.Composables
import vector.VectorIconBuilder

import java.util.Locale

/**
 * Composable content lambdas shared by several screens; [caseIndex] selects the one that runs
 * and decides what [content], [extra] and [callback] hold.
 */
class ScreenSectionRenderer(
    @JvmField val content: Any?,
    @JvmField val extra: Any?,
    @JvmField val callback: Any?,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes caseIndex to 1, the dropdown-menu layout. It takes its arguments in the order content,
     * callback, extra but passes them to the primary constructor as content, extra, callback, so
     * callers must not mix up the two orders.
     */
    constructor(content: List<*>, callback: Function1<*, *>, extra: MutableState<*>) : this(content, extra, callback, 1)

    /**
     * Every branch casts composerArg to Composer and changedArg to Number, and other types throw ClassCastException.
     * Each branch also casts content, extra and callback its own way, so those fields must match
     * what the chosen caseIndex expects. Any caseIndex outside 0 to 7, including a negative one,
     * falls to the last branch. The result is always Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is the sentinel that rememberedValue() returns for a slot that has never
        // been written. The remember blocks in cases 1 and 5 compare against it by identity to
        // detect the first composition.
        val emptyValue = Composer.Empty
        // The empty Modifier companion is the base that the padding, width, height and size chains
        // below start from.
        val baseModifier = Modifier
        // Branches 1, 3, 4, 5 and the last one carry their own comments on how the three fields
        // are read. Branches 0, 2, 6 and 7 are described where their calls are made.
        when (caseIndex) {
            0 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // The mask 0x11 keeps bits 0 and 4, and the test is true only when bit 4 is set
                // and bit 0 is clear. For example, 16 and 18 pass, while 17, 1 and 0 do not. Only
                // then is composer.skipping consulted and composer.skipToGroupEnd() run in place of the content. Every other
                // branch repeats this same test.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 0 passes content as a CatalogQuery, extra as Capabilities and callback
                    // as a one-argument function. It gives the callee a fixed flags value of 8
                    // rather than forwarding changedFlags.
                    ScreenCalls.showCatalogFilters(
                        content as CatalogQuery,
                        extra as Capabilities,
                        callback as (Any?) -> Unit,
                        composer,
                        8,
                    )
                }
            }
            // content is a list of String pairs, extra a MutableState and callback a one-argument
            // function. The secondary constructor builds this layout.
            1 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each element is destructured as a Pair. A non-String tag or textKey throws
                    // ClassCastException at the two casts below, before anything is emitted for
                    // that item.
                    for ((tag, textKey) in content as List<Pair<*, *>>) {
                        tag as String
                        textKey as String
                        // The fixed key lets rememberComposableLambda return the same lambda
                        // object on each recomposition and only swap in the new ScreenLabelLambda
                        // built from textKey with the argument 2. That lambda becomes the first
                        // argument to DropdownMenuItem.
                        val icon = Composables.rememberComposableLambda(231753525, ScreenLabelLambda(textKey, 2), composer)
                        // This composer.startReplaceGroup call is closed by the composer.endReplaceGroup() once the click object is
                        // settled. Keep the two together so that every loop iteration stays
                        // balanced.
                        composer.startReplaceGroup(-487450736)
                        // The callback is cast inside the loop, so the cast runs once per item,
                        // but every item shares the same function.
                        val onSelect = callback as (Any?) -> Unit
                        // The non-short-circuit or makes both composer.changed checks run every
                        // time. Each check reads and records a slot, so skipping the second would
                        // shift the slot positions for everything after it.
                        val keyInvalidOnRecomposeOnly = composer.changed(onSelect) or composer.changed(tag)
                        var remembered = composer.rememberedValue()
                        // A new FlagUpdater is built and stored with updateRememberedValue only when a check on
                        // onSelect or tag reports true, or when the value read is the emptyValue
                        // object. Otherwise the earlier instance is reused, so its identity holds
                        // across calls with unchanged inputs.
                        if (keyInvalidOnRecomposeOnly || remembered === emptyValue) {
                            // The FlagUpdater captures the item's own onSelect and tag together
                            // with the MutableState shared by all items. Each menu item therefore
                            // gets its own handler object over the same state.
                            remembered = FlagUpdater(onSelect, tag, extra as MutableState<*>, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        // The remembered value is cast to a no-argument function, so whatever
                        // FlagUpdater builds must be callable as () -> Unit or this line throws.
                        val onClick = remembered as () -> Unit
                        composer.endReplaceGroup()
                        // The label lambda and the remembered click handler are the only
                        // non-default inputs. The remaining arguments are null or false, and 6 is
                        // passed as the flags value.
                        Material3.DropdownMenuItem(
                            icon,
                            onClick,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            6,
                        )
                    }
                }
            }
            2 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button is enabled only when both the content list and the extra set have
                    // at least one element. For example, three list items with an empty set give a
                    // disabled button.
                    val enabled = (content as List<*>).isNotEmpty() && (extra as Set<*>).isNotEmpty()
                    // The button fills the available width and has a fixed height of 64 dp.
                    val modifier = Modifier.fillMaxWidth().height(
                        64f.dp,
                    )
                    // The Int overload of RoundedCornerShape takes a percentage of the shorter
                    // side. At the 64 dp height used here, with a wider button, each corner radius
                    // comes to about 11.5 dp.
                    val shape = RoundedCornerShape(18)
                    // The button colors are derived from RecipeUi.primaryColor through
                    // ButtonComposable.buttonColors, which reads the composer.
                    val colors = ButtonComposable.buttonColors(RecipeUi.primaryColor, composer)
                    // callback is cast to a no-argument click handler. The label comes from the
                    // shared RecipeComposables.submitButtonContent rather than from this
                    // instance's fields.
                    ButtonComposable.Button(
                        callback as () -> Unit,
                        modifier,
                        enabled,
                        shape,
                        colors,
                        null,
                        null,
                        null,
                        RecipeComposables.submitButtonContent,
                        composer,
                        805306416,
                        480,
                    )
                }
            }
            // content is cast to ImageVector and drawn first. extra is the title String and callback
            // the category String shown below it in the secondary color.
            3 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer row gets 17 dp of padding on all four sides.
                    val modifier = baseModifier.padding(17f.dp)
                    val verticalAlignment = Alignment.Top
                    // The children are laid out from the start edge and aligned to the top, so the
                    // icon lines up with the first line of the title.
                    val rowPolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    // The compound key, the composition locals and the materialized modifier are
                    // all read before startReusableNode. The same order is repeated before every
                    // node this class opens.
                    val compoundKey = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // This composer.startReusableNode() opens the outer node, and the second composer.startReusableNode() below nests inside
                    // it. The two composer.endNode() calls at the end close them, innermost first.
                    composer.startReusableNode()
                    // On first composition a new layout node is created. On later passes the
                    // existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The setters attach the measure policy, the resolved locals and, further
                    // down, the modifier to the node that was just created or reused.
                    ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeNodes.set(composer, localMap, setLocalMap)
                    val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when inserting, or when the stored slot value
                    // differs from the current hash. Otherwise the write is skipped.
                    if (composer.inserting || composer.rememberedValue() != compoundKey) {
                        ComposeNodes.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeNodes.set(composer, materializedModifier, setModifier)
                    // The icon is tinted with RecipeUi.primaryColor rather than the theme's
                    // content color.
                    IconComposable.Icon(content as ImageVector, null, null, RecipeUi.primaryColor, composer, 3120, 4)
                    // A 12 dp gap separates the icon from the text column.
                    LayoutComposable.Spacer(
                        composer,
                        baseModifier.width(12f.dp),
                    )
                    // The inner column has no padding of its own and stacks the title and category
                    // from the top and start.
                    val columnPolicy = LayoutComposable.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compoundKey2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val rememberedModifier = composer.materialize(baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, localMap2, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != compoundKey2) {
                        ComposeNodes.setCompositeKeyHash(compoundKey2, composer, compoundKey2, setCompoundKey)
                    }
                    ComposeNodes.set(composer, rememberedModifier, setModifier)
                    // The title is drawn in bold. The other arguments keep their defaults, as the
                    // trailing mask value passed with them indicates.
                    TextComposable.Text(
                        extra as String,
                        null,
                        0L,
                        0L,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        196608,
                        0,
                        131038,
                    )
                    LayoutComposable.Spacer(
                        composer,
                        baseModifier.height(4f.dp),
                    )
                    // The secondary color is taken from the current theme's onSurfaceVariant. Its
                    // packed value is passed as a Long, which is the same form that RecipeUi
                    // colors use elsewhere in this class.
                    val secondary = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                    // Text size 13 sp with a 19 sp line height. Case 4 uses the same pair for its
                    // concept text.
                    val fontSize = ComposeNodes.sp(13)
                    val lineHeight = ComposeNodes.sp(19)
                    val category = callback as String
                    TextComposable.Text(
                        category,
                        null,
                        secondary,
                        fontSize,
                        null,
                        null,
                        0L,
                        null,
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3072,
                        6,
                        130034,
                    )
                    composer.endNode()
                    composer.endNode()
                }
            }
            // content is a Recipe, extra the first button's action and callback the
            // second button's.
            4 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card content gets 18 dp of padding and is laid out as a top-aligned
                    // column.
                    val modifier = baseModifier.padding(18f.dp)
                    val top = Arrangement.Top
                    val vertical = Alignment.Start
                    val columnPolicy = LayoutComposable.columnMeasurePolicy(top, vertical, composer, 0)
                    val compoundKey = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // This branch opens five nodes, and each is closed by a composer.endNode(). They are
                    // the outer column (closed last), a row holding a weighted column and the
                    // percentage box, and the info row of icon labels.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeNodes.set(composer, localMap, setLocalMap)
                    val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKey) {
                        ComposeNodes.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeNodes.set(composer, materializedModifier, setModifier)
                    val alignment = Alignment.Top
                    // This row holds two children: a column weighted to take the remaining width,
                    // and the fixed-size percentage badge at its end.
                    val rowPolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
                    val compoundKey2 = composer.compoundKeyHash
                    val localMap2 = composer.currentCompositionLocalMap
                    val rememberedModifier = composer.materialize(baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, localMap2, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != compoundKey2) {
                        ComposeNodes.setCompositeKeyHash(compoundKey2, composer, compoundKey2, setCompoundKey)
                    }
                    ComposeNodes.set(composer, rememberedModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // A weight of 1 with fill set to true makes the column take all the row width
                    // left after the 52 dp badge.
                    val weight = LayoutWeightElement(1.0f, true)
                    val weightedColumnPolicy = LayoutComposable.columnMeasurePolicy(top, vertical, composer, 0)
                    val compoundKey3 = composer.compoundKeyHash
                    val localMap3 = composer.currentCompositionLocalMap
                    val materializedModifier2 = composer.materialize(weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, weightedColumnPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, localMap3, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != compoundKey3) {
                        ComposeNodes.setCompositeKeyHash(compoundKey3, composer, compoundKey3, setCompoundKey)
                    }
                    ComposeNodes.set(composer, materializedModifier2, setModifier)
                    val accent = RecipeUi.accentColor
                    // A corner radius of 999 dp is clamped to half the shorter side, so the
                    // accent-colored Surface becomes a pill shape. Its content is
                    // ThemeTokens.tokenA.
                    Material3.Surface(
                        null,
                        RoundedCornerShape(999.dp),
                        accent,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ThemeTokens.tokenA,
                        composer,
                        12583296,
                        121,
                    )
                    // The 8 dp gap is used here under the pill and again between the two buttons
                    // at the end of the card.
                    val smallGap = 8f
                    LayoutComposable.Spacer(
                        composer,
                        baseModifier.height(smallGap.dp),
                    )
                    // content must be a Recipe, or this cast throws ClassCastException after
                    // several nodes have already been opened.
                    val value = content as Recipe
                    val title = value.title
                    val fontFamily = FontFamily.Serif
                    // The title uses the serif family at 24 sp with a 27 sp line height.
                    TextComposable.Text(
                        title,
                        null,
                        0L,
                        ComposeNodes.sp(24),
                        null,
                        fontFamily,
                        0L,
                        null,
                        ComposeNodes.sp(27),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3072,
                        6,
                        129974,
                    )
                    // Closes the weighted column. The badge that follows becomes the row's second
                    // child.
                    composer.endNode()
                    // Because clip comes before background, the accent fill is cut to a 52 dp
                    // circle even though background is given a RectangleShape.
                    val badgeModifier = baseModifier.size(52f.dp).clip(
                        CircleShape,
                    ).background(
                        Color(accent.toULong()),
                        RectangleShape,
                    )
                    // The badge box centers its single text child.
                    val boxPolicy = LayoutComposable.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compoundKey4 = composer.compoundKeyHash
                    val localMap4 = composer.currentCompositionLocalMap
                    val materializedModifier3 = composer.materialize(badgeModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, boxPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, localMap4, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != compoundKey4) {
                        ComposeNodes.setCompositeKeyHash(compoundKey4, composer, compoundKey4, setCompoundKey)
                    }
                    ComposeNodes.set(composer, materializedModifier3, setModifier)
                    // matchPercent is appended to a percent sign. For example, 87 gives "87%".
                    val percentText = StringBuilder().append(value.matchPercent).append("%").toString()
                    // The percentage is bold 12 sp text in RecipeUi.onAccentColor so it stays
                    // readable on the accent circle.
                    TextComposable.Text(
                        percentText,
                        null,
                        RecipeUi.onAccentColor,
                        ComposeNodes.sp(12),
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200064,
                        0,
                        131026,
                    )
                    // The first endNode closes the badge box and the second closes the title row,
                    // leaving the outer column open.
                    composer.endNode()
                    composer.endNode()
                    // A 10 dp gap separates the title row from the concept text.
                    LayoutComposable.Spacer(
                        composer,
                        baseModifier.height(10f.dp),
                    )
                    val secondary = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                    val fontSize = ComposeNodes.sp(13)
                    val lineHeight = ComposeNodes.sp(19)
                    // The concept text uses the secondary color, 13 sp on a 19 sp line height,
                    // together with the further arguments 2 and 3 passed to Text.
                    TextComposable.Text(
                        value.concept,
                        null,
                        secondary,
                        fontSize,
                        null,
                        null,
                        0L,
                        null,
                        lineHeight,
                        2,
                        false,
                        3,
                        0,
                        null,
                        composer,
                        3072,
                        3126,
                        119794,
                    )
                    LayoutComposable.Spacer(
                        composer,
                        baseModifier.height(12f.dp),
                    )
                    val infoGap = 14f
                    // The three icon labels are spaced 14 dp apart. The same 14 dp is used for the
                    // gap under the row.
                    val infoRowPolicy = LayoutComposable.rowMeasurePolicy(Arrangement.spacedBy(infoGap.dp), alignment, composer, 6)
                    val compoundKey5 = composer.compoundKeyHash
                    val localMap5 = composer.currentCompositionLocalMap
                    val rememberedModifier3 = composer.materialize(baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, infoRowPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, localMap5, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != compoundKey5) {
                        ComposeNodes.setCompositeKeyHash(compoundKey5, composer, compoundKey5, setCompoundKey)
                    }
                    ComposeNodes.set(composer, rememberedModifier3, setModifier)
                    // Icons are built once and cached in their static fields.
                    var scheduleIcon = IconHolder.scheduleIcon
                    if (scheduleIcon == null) {
                        // The icon's name, 24 by 24 size and 24 by 24 viewport are set up before
                        // any paths are added.
                        val builder = VectorIconBuilder("Filled.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = ColorBlack.black
                        val fill = SolidColorBrush(black)
                        val path = PathBuilder()
                        path.moveTo(11.99f, 2.0f)
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                        path.close()
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.close()
                        // The outer path is added with a solid black fill. The tint passed to
                        // IconLabel is left to decide the color on screen.
                        VectorIconBuilder.addPath(builder, path.nodes, fill)
                        val handsFill = SolidColorBrush(black)
                        // The second path is built as a raw PathNode list rather than through
                        // PathBuilder. addPath accepts either form.
                        val handsPath = ArrayList<PathNode>(32)
                        handsPath.add(PathNode.MoveTo(12.5f, 7.0f))
                        handsPath.add(PathNode.HorizontalTo(11.0f))
                        handsPath.add(PathNode.RelativeVerticalTo(6.0f))
                        handsPath.add(PathNode.RelativeLineTo(5.25f, 3.15f))
                        handsPath.add(PathNode.RelativeLineTo(0.75f, -1.23f))
                        handsPath.add(PathNode.RelativeLineTo(-4.5f, -2.67f))
                        handsPath.add(PathNode.Close)
                        VectorIconBuilder.addPath(builder, handsPath, handsFill)
                        // The built icon is stored back into the static field, so the null check
                        // above succeeds on later calls.
                        scheduleIcon = builder.build()
                        IconHolder.scheduleIcon = scheduleIcon
                    }
                    // The minutes value is the single format argument for the string resource,
                    // which is resolved through the composer.
                    ScreenCalls.IconLabel(
                        scheduleIcon,
                        StringResources.stringResource(2131624230, arrayOf<Any?>(value.timeMinutes), composer),
                        composer,
                        0,
                    )
                    // This follows the same lazy build-and-store pattern as the schedule icon,
                    // with the same 24 by 24 size.
                    var peopleIcon = IconHolder.peopleIcon
                    if (peopleIcon == null) {
                        val builder = VectorIconBuilder("Filled.People", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColorBrush(ColorBlack.black)
                        val path = PathBuilder()
                        path.moveTo(16.0f, 11.0f)
                        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
                        path.reflectiveCurveTo(17.66f, 5.0f, 16.0f, 5.0f)
                        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                        path.close()
                        path.moveTo(8.0f, 11.0f)
                        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
                        path.reflectiveCurveTo(9.66f, 5.0f, 8.0f, 5.0f)
                        path.curveTo(6.34f, 5.0f, 5.0f, 6.34f, 5.0f, 8.0f)
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                        path.close()
                        path.moveTo(8.0f, 13.0f)
                        path.curveToRelative(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f)
                        path.lineTo(1.0f, 19.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.verticalLineToRelative(-2.5f)
                        path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
                        path.close()
                        path.moveTo(16.0f, 13.0f)
                        path.curveToRelative(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f)
                        path.curveToRelative(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f)
                        path.lineTo(17.0f, 19.0f)
                        path.horizontalLineToRelative(6.0f)
                        path.verticalLineToRelative(-2.5f)
                        path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
                        path.close()
                        VectorIconBuilder.addPath(builder, path.nodes, fill)
                        peopleIcon = builder.build()
                        IconHolder.peopleIcon = peopleIcon
                    }
                    // The servings value is the single format argument for its string resource.
                    ScreenCalls.IconLabel(
                        peopleIcon,
                        StringResources.stringResource(2131624270, arrayOf<Any?>(value.servings), composer),
                        composer,
                        0,
                    )
                    // Same lazy pattern, but this path mixes PathBuilder calls with nodes added
                    // straight to the builder's list.
                    var speedIcon = IconHolder.speedIcon
                    if (speedIcon == null) {
                        val builder = VectorIconBuilder("Filled.Speed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidColorBrush(ColorBlack.black)
                        val path = PathBuilder()
                        path.moveTo(20.38f, 8.57f)
                        path.lineToRelative(-1.23f, 1.85f)
                        path.arcToRelative(8.0f, 8.0f, 0.0f, false, true, -0.22f, 7.58f)
                        path.lineTo(5.07f, 18.0f)
                        // The node list is taken as a MutableList, so the PathNode.ArcTo entries
                        // added below land between the builder's own entries in the order of the
                        // calls.
                        val nodes = path.nodes as MutableList<PathNode>
                        nodes.add(PathNode.ArcTo(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f))
                        path.lineToRelative(1.85f, -1.23f)
                        nodes.add(PathNode.ArcTo(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f))
                        path.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 1.72f, 1.0f)
                        path.horizontalLineToRelative(13.85f)
                        path.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 1.74f, -1.0f)
                        path.arcToRelative(10.0f, 10.0f, 0.0f, false, false, -0.27f, -10.44f)
                        path.close()
                        path.moveTo(10.59f, 15.41f)
                        path.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 2.83f, 0.0f)
                        path.lineToRelative(5.66f, -8.49f)
                        path.lineToRelative(-8.49f, 5.66f)
                        path.arcToRelative(2.0f, 2.0f, 0.0f, false, false, 0.0f, 2.83f)
                        path.close()
                        // The same list object that PathBuilder appends to is passed here, so it
                        // holds both the builder's nodes and the ones added directly.
                        VectorIconBuilder.addPath(builder, nodes, fill)
                        speedIcon = builder.build()
                        IconHolder.speedIcon = speedIcon
                    }
                    // The difficulty label comes from rememberLocalizedValue rather than from a
                    // formatted string resource.
                    ScreenCalls.IconLabel(
                        speedIcon,
                        RecipeUiCalls.rememberLocalizedValue(value.difficulty, composer),
                        composer,
                        0,
                    )
                    // Closes the info row, which returns the outer column as the current parent.
                    composer.endNode()
                    LayoutComposable.Spacer(
                        composer,
                        baseModifier.height(infoGap.dp),
                    )
                    // One full-width modifier is shared by both buttons, and each button is given
                    // a height of 48 dp.
                    val fillWidth: Modifier = Modifier.fillMaxWidth()
                    val buttonHeight = 48f
                    val primaryModifier = fillWidth.height(buttonHeight.dp)
                    val colors = ButtonComposable.buttonColors(RecipeUi.primaryColor, composer)
                    // extra is cast to the primary button's no-argument action, and the button
                    // label is ThemeTokens.tokenR.
                    ButtonComposable.Button(
                        extra as () -> Unit,
                        primaryModifier,
                        false,
                        null,
                        colors,
                        null,
                        null,
                        null,
                        ThemeTokens.tokenR,
                        composer,
                        805306416,
                        492,
                    )
                    LayoutComposable.Spacer(
                        composer,
                        baseModifier.height(smallGap.dp),
                    )
                    val secondaryModifier = fillWidth.height(buttonHeight.dp)
                    // callback is cast to the outlined button's action, and its label is
                    // RecipeComposables.secondaryButtonContent.
                    ButtonComposable.OutlinedButton(
                        callback as () -> Unit,
                        secondaryModifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        RecipeComposables.secondaryButtonContent,
                        composer,
                        805306416,
                        508,
                    )
                    // Closes the outer column opened at the start of this branch, the last of the
                    // five node closings.
                    composer.endNode()
                }
            }
            // content is a Recipe, extra a MutableState and callback a MutableIntState. Both of the
            // latter feed the updater.
            5 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // content must be a Recipe. Only its technologyView is read in this branch.
                    val recipe = content as Recipe
                    composer.startReplaceGroup(1755790575)
                    val state = extra as MutableState<*>
                    // Both changed checks run before they are combined, so each one always records
                    // its own slot.
                    val stateChanged = composer.changed(state)
                    val target = callback as MutableIntState
                    val targetChanged = composer.changed(target)
                    val keyInvalidOnRecomposeOnly = stateChanged or targetChanged
                    var remembered = composer.rememberedValue()
                    // This follows the same rule as the menu item in case 1. The ActionRouter is
                    // rebuilt only when a check on state or target is true, or when the value read
                    // is the emptyValue object.
                    if (keyInvalidOnRecomposeOnly || remembered === emptyValue) {
                        // The ActionRouter is built from the MutableState, the fixed value 8 and
                        // the MutableIntState.
                        remembered = ActionRouter(state, 8, target)
                        composer.updateRememberedValue(remembered)
                    }
                    // The router is used as a one-argument function, so ActionRouter must be
                    // callable that way or this cast throws.
                    val onStep = remembered as (Any?) -> Unit
                    // Closes the composer.startReplaceGroup opened before the updater was read, on both the build path
                    // and the reuse path.
                    composer.endReplaceGroup()
                    // The technology panel receives the recipe's technologyView and the remembered
                    // router as its step callback, with a flags value of 8.
                    RecipeUiCalls.technologyPanel(
                        recipe.technologyView,
                        onStep,
                        composer,
                        8,
                    )
                }
            }
            6 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((content as ImageVector?) == null) {
                    // callback holds the label text here, not a function. It is wrapped in
                    // ScreenLabelLambda with the argument 6.
                    val labelRes = ScreenLabelLambda(callback as String, 6)
                    val icon = Composables.rememberComposableLambda(602663394, labelRes, composer)
                    // extra is the IconButton's click action, and the remembered label lambda is
                    // its content.
                    ButtonComposable.IconButton(
                        extra as () -> Unit,
                        null,
                        false,
                        null,
                        icon,
                        composer,
                        196608,
                        30,
                    )
                }
            }
            7 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Case 7 hands GeneratorSettings, Capabilities and a one-argument callback to
                    // the settings panel unchanged, with a flags value of 0.
                    RecipeUiCalls.RecipeSettingsPanel(
                        content as GeneratorSettings,
                        extra as Capabilities,
                        callback as (Any?) -> Unit,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column gets 16 dp of padding, and its children are spaced 12 dp apart.
                    val modifier = baseModifier.padding(16f.dp)
                    val columnPolicy = LayoutComposable.columnMeasurePolicy(Arrangement.spacedBy(12f.dp), Alignment.Start, composer, 6)
                    val compoundKey = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodes.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKey) {
                        ComposeNodes.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    ComposeNodes.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // content must be a TechnologyIngredient. Every line emitted below reads from
                    // it.
                    val value = content as TechnologyIngredient
                    val name = value.name
                    // The name uses the theme's titleLarge style with the weight overridden to
                    // bold.
                    val titleStyle = (composer.consume(LocalTypography) as Typography).titleLarge
                    TextComposable.Text(
                        name,
                        null,
                        0L,
                        0L,
                        FontWeight.Bold,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        196608,
                        0,
                        65502,
                    )
                    // The label resource is resolved once and reused as the prefix of the source
                    // line.
                    val string = StringResources.stringResource(2131624374, composer)
                    composer.startReplaceGroup(1187672139)
                    // A null origin falls back to string resource 2131624377. The composer.startReplaceGroup and
                    // composer.endReplaceGroup() pair brackets this lookup whether or not it runs.
                    val sourceState = value.sourceState ?: StringResources.stringResource(2131624377, composer)
                    composer.endReplaceGroup()
                    // The line joins the label and the source with a colon and a space. For a
                    // label "A" and a source "B" the text is "A: B".
                    TextComposable.Text(
                        "$string: $sourceState",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // The filter drops only entries whose value equals "unknown" exactly. Other
                    // spellings or casings still pass through.
                    val list = value.sourceStateDetails.filter {
                        it.value != "unknown"
                    }
                    // Each of the two composer.startReplaceGroup calls here is matched by a composer.endReplaceGroup() right after its
                    // block, even when that block emits nothing.
                    composer.startReplaceGroup(1187677902)
                    // When every entry was filtered out, or there were none, a single placeholder
                    // line is shown in the secondary color with the bodySmall style.
                    if (list.isEmpty()) {
                        val emptyText = StringResources.stringResource(2131624379, composer)
                        val bodyStyle = (composer.consume(LocalTypography) as Typography).bodySmall
                        TextComposable.Text(
                            emptyText,
                            null,
                            (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            bodyStyle,
                            composer,
                            0,
                            0,
                            65530,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1187684217)
                    // Each remaining entry becomes one line made of its state label, a middle dot
                    // with a space on each side, and a provenance label.
                    for (tag in list) {
                        // The label comes from RecipeUiCalls.stateLabel for the entry's value, not
                        // from the raw value string.
                        val categoryName = RecipeUiCalls.stateLabel(tag.value, composer)
                        val source = tag.provenance
                        TextComposable.Text(
                            arrayOf(
                                categoryName,
                                " \u00b7 ",
                                StringResources.stringResource(
                                    if (source == "user_supplied") {
                                        // "user_supplied" and "ai_proposed" each map to their own
                                        // resource. Any other provenance, null included, uses
                                        // 2131624379, the same resource as the empty-list
                                        // placeholder.
                                        2131624382
                                    } else if (source == "ai_proposed") {
                                        2131624340
                                    } else {
                                        2131624379
                                    },
                                    composer,
                                ),
                            ).joinToString(""),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (composer.consume(LocalTypography) as Typography).bodySmall,
                            composer,
                            0,
                            0,
                            65534,
                        )
                    }
                    composer.endReplaceGroup()
                    // extra is cast as a nullable Locale and then asserted non-null, so a null
                    // extra throws NullPointerException at this point, after the earlier text has
                    // been emitted.
                    val locale = (extra as Locale?)!!
                    // Only the Brutto row is accented (true); the other two pass false with
                    // trailing values 0 and 8.
                    RecipeUiCalls.massRow(2131624354, value.bruttoGrams, locale, true, composer, 3072, 0)
                    // The netto and cooked rows pass false with the trailing values 0 and 8. All
                    // three rows format their grams with the same locale.
                    RecipeUiCalls.massRow(2131624359, value.nettoGrams, locale, false, composer, 0, 8)
                    RecipeUiCalls.massRow(2131624344, value.cookedGrams, locale, false, composer, 0, 8)
                    // preprocessing is read into a local before the callback cast. The cooking
                    // phase reads its field inline.
                    val preprocessing = value.preprocessing
                    // Both phases receive this same step callback, and nothing here tells it
                    // which phase called it.
                    val onStep = callback as (Any?) -> Unit
                    // The preprocessing phase comes first and the cooking phase second. Both get
                    // the same locale and the flags value 64.
                    RecipeUiCalls.phaseSection(2131624365, preprocessing, locale, onStep, composer, 64)
                    RecipeUiCalls.phaseSection(2131624343, value.cooking, locale, onStep, composer, 64)
                    // Closes the single column opened at the start of this branch. The text and
                    // rows above are not nodes opened here, so they need no endNode.
                    composer.endNode()
                }
            }
        }
        // Every branch, including the skipping path, reaches this return, so callers always get
        // Unit back.
        return Unit
    }
}
