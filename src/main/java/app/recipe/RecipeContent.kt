/*
 * Renders one of seven Compose bodies, chosen by variant, for a caller that passes a scope, the
 * active Composer and an int of change bits. Each body casts target to the type it needs: a
 * UriHandler for an outlined link button, a MutableState holding a String for a dropdown label, a
 * HistoryEntry for a card row, a MutableIntState for a tab row, a Recipe for a bullet list of
 * substitutions, any value tested against ApkReady for an icon and label, and a RecipeResult for a
 * notice line. Every body first checks whether the Composer may skip it, and the layout bodies
 * open and close their own nodes in strict nesting. Two vector icons are built once and shared
 * through IconHolder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import graphics.ColorBlack
import graphics.SolidColorBrush
import icons.IconHolder
import layout.ComposeNodes
import layout.LayoutComposable
import material.ButtonComposable
import material.IconComposable
import material.Material3
import material.TextComposable
import res.StringResources
import vector.VectorIconBuilder
import runtime.Composables

/**
 * The object can be passed wherever a three-argument function is expected. A target of the wrong
 * type fails with ClassCastException at the cast inside the selected branch. Any variant outside 0
 * to 5 falls to the notice branch, which expects a RecipeResult.
 */
class RecipeContent(val variant: Int, val target: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * second must be a Composer and third a Number, which is narrowed with toInt() before its bits
     * are tested. first is cast to the scope type of each branch, but only branch 1 uses it for
     * layout, to give its text a weight.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // This empty Modifier is the base that widths, paddings and the weight below are chained
        // onto, so each of those children gets only the size rule named where it is used.
        val modifier = Modifier
        when (variant) {
            0 -> {
                val scope = first as LazyItemScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // Masking with 0x11 keeps bits 0x10 and 0x01. The value 16 means 0x10 is set and
                // 0x01 is clear. Only then, and only if composer.skipping is true, does the else branch
                // get passed over.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group holds the remembered callback slot, so rememberedValue and
                    // updateRememberedValue read and write the same place between this call and
                    // endReplaceGroup.
                    composer.startReplaceGroup(-175896267)
                    val focus = target as UriHandler
                    // True when the UriHandler is a different instance from the one recorded on
                    // the previous composition, which forces a new callback below.
                    val invalid = composer.changedInstance(focus)
                    var onClick = composer.rememberedValue()
                    // A new RecipeCallback is built only when composer.changedInstance(focus) is true or the
                    // stored value equals Composer.Empty. Otherwise the instance from composer.rememberedValue() is
                    // reused.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = OpenUrlAction(focus, 1)
                        // Storing the new action lets the next composition get it back from
                        // rememberedValue instead of building another one.
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered value is used as a no-argument click callback, so
                    // OpenUrlAction must be invocable that way or this cast fails.
                    val action = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // The button fills the available width and is at least 52 dp tall. Its inner
                    // content comes from RecipeLambdas.itemButtonContent.
                    ButtonComposable.OutlinedButton(
                        action,
                        Modifier.fillMaxWidth().heightIn(min = 52.dp),
                        false, null, null, null, null, RecipeLambdas.itemButtonContent, composer, 805306416, 508
                    )
                }
            }
            1 -> {
                val rowScope = first as RowScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // When bits 0x06 of changed are clear, 4 or 2 is ORed in from
                // composer.changed(rowScope). For example, changed 0 with f true gives dirty 4.
                val dirty = if ((6 and changed) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
                // The mask 0x13 keeps bits 0x10, 0x02 and 0x01, and 18 means 0x10 and 0x02 are set
                // with 0x01 clear. For example, changed 16 with an unchanged rowScope gives dirty
                // 18, which lets a skipping composer pass over the body. A changed rowScope gives
                // dirty 20, which masks to 16 and forces the text and icon to be emitted again.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = RecipeUi.defaultItems
                    TextComposable.Text(
                        StringResources.stringResource(2131624285, arrayOf<Any?>(RecipeUiCalls.rememberLocalizedValue((target as MutableState<Any?>).value as String, composer)), composer),
                        rowScope.run { modifier.weight(1f) }, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068
                    )
                    // The dropdown arrow has a null content description.
                    IconComposable.Icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
                }
            }
            2 -> {
                val cardScope = first as ColumnScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer row fills the width and has 16 dp of padding on every side.
                    val padded = Modifier.fillMaxWidth().padding(16.dp)
                    val verticalCenter = Alignment.CenterVertically
                    // Children are placed from the start and centred vertically, so the date icon,
                    // the text column and the arrow line up on one axis.
                    val rowPolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, verticalCenter, composer, 48)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node is opened, then written into it below through
                    // ComposeNodes.set.
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(padded)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On the first composition a new layout node is built from
                    // ComposeUiNode.Constructor. On later compositions the node already in place
                    // is reused with useNode.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    // Each ComposeNodes.set applies a value to the current node through the
                    // matching ComposeUiNode setter: the measure policy, then the locals, then,
                    // after the key hash, the modifier.
                    ComposeNodes.set(composer, rowPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeNodes.set(composer, rowLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash step runs on the first pass (composer.inserting) or when the stored value
                    // differs from rowHash.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeNodes.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeNodes.set(composer, rowModifier, setModifier)
                    // The date icon is tinted with RecipeUi.accentColor and followed by a 12 dp
                    // gap before the text.
                    IconComposable.Icon(Icons.Filled.DateRange, null, null, RecipeUi.accentColor, composer, 3120, 4)
                    LayoutComposable.Spacer(composer, modifier.width(12.0.dp))
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1 with fill set to true makes the column take all the width left in
                    // the row after the icon, the gap and the arrow, which keeps the arrow at the
                    // far edge.
                    val weighted = LayoutWeightElement(1.0f, true)
                    // The column stacks the title over the meta line, starting from the top-start
                    // corner.
                    val columnPolicy = LayoutComposable.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(weighted)
                    // This composer.startReusableNode() opens the column inside the row. The two composer.endNode()
                    // calls further down close the column first and then the row, so the order
                    // must stay nested.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, setPolicy)
                    ComposeNodes.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeNodes.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeNodes.set(composer, columnModifier, setModifier)
                    val entry = target as HistoryEntry
                    // Only the first recipe of the result is shown. An empty recipes list gives a
                    // null title here.
                    val recipe = entry.result.recipes.firstOrNull()
                    val recipeTitle = recipe?.title
                    composer.startReplaceGroup(1541841804)
                    // A null title falls back to a string resource, which is read inside its own
                    // replace group.
                    val title = recipeTitle ?: StringResources.stringResource(2131624249, composer)
                    composer.endReplaceGroup()
                    // The title is drawn in bold.
                    TextComposable.Text(
                        title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 196608, 3120,
                        120798
                    )
                    // For example, products ["Рис", "Курица"] give "Рис, Курица". An empty list
                    // leaves the meta text ending in " · ".
                    val appliances = entry.productNames.joinToString(", ")
                    // For example, a date of "Сохранено в аккаунте" with products ["Рис"] gives
                    // "Сохранено в аккаунте · Рис".
                    val meta = entry.date + " \u00b7 " + appliances
                    val metaSize = ComposeNodes.sp(11)
                    TextComposable.Text(
                        meta, null, composer.consume(LocalColorScheme).onSurfaceVariant.value.toLong(), metaSize, null, null, 0L, null, 0L, 2, false, 2, 0,
                        null, composer, 3072, 3120, 120818
                    )
                    composer.endNode()
                    // This arrow comes after the first endNode has closed the column, so it
                    // becomes the row's last child at the far edge. Its content description comes
                    // from a string resource.
                    IconComposable.Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, StringResources.stringResource(2131624239, composer), null, 0L, composer, 0, 12)
                    composer.endNode()
                }
            }
            3 -> {
                val scope = first as LazyItemScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = target as MutableIntState
                    // The tab row's selected index is state.intValue. The tab content is
                    // SlotContent(5, state), which receives the same state object. It is wrapped
                    // by rememberComposableLambda so the same lambda instance is kept across
                    // recompositions.
                    Material3.TabRow(
                        state.intValue, null, 0L, 0L, null, null, Composables.rememberComposableLambda(-1949157894, SlotContent(5, state), composer), composer,
                        1572864
                    )
                }
            }
            4 -> {
                val cardScope = first as ColumnScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card column fills the width and has 16 dp of padding.
                    val padded = Modifier.fillMaxWidth().padding(16.dp)
                    val arrangement = Arrangement.Start
                    // spacedBy puts 9 dp between the heading and the first bullet row, and between
                    // each pair of consecutive rows.
                    val columnPolicy = LayoutComposable.columnMeasurePolicy(Arrangement.spacedBy(9.0.dp), Alignment.Start, composer, 6)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(padded)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodes.set(composer, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeNodes.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    ComposeNodes.set(composer, columnModifier, ComposeUiNode.SetModifier)
                    // The bold heading comes from a string resource and is the column's first
                    // child.
                    TextComposable.Text(
                        StringResources.stringResource(2131624257, composer), null, 0L, 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 196608, 0, 131038
                    )
                    // The key passed to composer.startReplaceGroup here is paired with the composer.endReplaceGroup() after
                    // the loop. Each row inside the loop is closed by its own composer.endNode().
                    composer.startReplaceGroup(1342663406)
                    // At most four notes, each rendered as a bullet row
                    for (note in (target as Recipe).substitutions.take(4)) {
                        val rowAlign = Alignment.Top
                        // Rows align to the top, so the bullet stays level with the first line of
                        // a note that wraps.
                        val rowPolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, rowAlign, composer, 48)
                        val rowHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        // The row is materialized from the bare Modifier, so it has no padding or
                        // size rule of its own.
                        val rowModifier = composer.materialize(modifier)
                        val rowFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeNodes.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        ComposeNodes.set(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val rowSetHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            ComposeNodes.setCompositeKeyHash(rowHash, composer, rowHash, rowSetHash)
                        }
                        ComposeNodes.set(composer, rowModifier, ComposeUiNode.SetModifier)
                        // A bold bullet in the accent color is followed by an 8 dp gap before the
                        // note text.
                        TextComposable.Text(
                            "\u2022", null, RecipeUi.accentColor, 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            196998, 0, 131034
                        )
                        LayoutComposable.Spacer(composer, modifier.width(8.0.dp))
                        TextComposable.Text(
                            note, null, 0L, ComposeNodes.sp(13), null, null, 0L, null, ComposeNodes.sp(19), 0, false, 0, 0, null,
                            composer, 3072, 6, 130038
                        )
                        // This closes the current note's row before the next iteration opens
                        // another one.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // This closes the card column that was opened before the heading.
                    composer.endNode()
                }
            }
            5 -> {
                val rowScope = first as RowScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only an ApkReady target selects the install icon and label. Any other value,
                    // null included, gets the download icon and label.
                    val done = target is ApkReady
                    val icon: ImageVector
                    if (done) {
                        // The icon is built once on first use and kept in IconHolder.installMobileIcon, then reused on
                        // later calls. The path coordinates are in a 24 by 24 viewport.
                        var cached = IconHolder.installMobileIcon
                        if (cached == null) {
                            // The builder is named Filled.InstallMobile and has a 24 by 24 default
                            // size and viewport.
                            val builder = VectorIconBuilder("Filled.InstallMobile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = DefaultFillType
                            val black = ColorBlack.black
                            val fill = SolidColorBrush(black)
                            val path = PathBuilder()
                            // The first path starts at (17, 18) and closes back there. Each of the
                            // two paths gets its own SolidColorBrush of ColorBlack.black.
                            path.moveTo(17.0f, 18.0f)
                            path.horizontalLineTo(7.0f)
                            path.verticalLineTo(6.0f)
                            path.horizontalLineToRelative(7.0f)
                            path.verticalLineTo(1.0f)
                            path.horizontalLineTo(7.0f)
                            path.curveTo(5.9f, 1.0f, 5.0f, 1.9f, 5.0f, 3.0f)
                            path.verticalLineToRelative(18.0f)
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.horizontalLineToRelative(10.0f)
                            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.verticalLineToRelative(-5.0f)
                            path.horizontalLineToRelative(-2.0f)
                            path.verticalLineTo(18.0f)
                            path.close()
                            VectorIconBuilder.addPath(builder, path.nodes, fill)
                            val arrowFill = SolidColorBrush(black)
                            val arrow = PathBuilder()
                            // The second path starts at (18, 14) and is drawn with relative
                            // segments, and close returns it to that start point.
                            arrow.moveTo(18.0f, 14.0f)
                            arrow.lineToRelative(5.0f, -5.0f)
                            arrow.lineToRelative(-1.41f, -1.41f)
                            arrow.lineToRelative(-2.59f, 2.58f)
                            arrow.lineToRelative(0.0f, -7.17f)
                            arrow.lineToRelative(-2.0f, 0.0f)
                            arrow.lineToRelative(0.0f, 7.17f)
                            arrow.lineToRelative(-2.59f, -2.58f)
                            arrow.lineToRelative(-1.41f, 1.41f)
                            arrow.close()
                            VectorIconBuilder.addPath(builder, arrow.nodes, arrowFill)
                            // build turns the builder and its two paths into an ImageVector, which
                            // is stored so later compositions skip this path work.
                            cached = builder.build()
                            IconHolder.installMobileIcon = cached
                        }
                        icon = cached
                    } else {
                        // The download icon is cached in IconHolder.downloadIcon in the same way.
                        var cached = IconHolder.downloadIcon
                        if (cached == null) {
                            val builder = VectorIconBuilder("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = DefaultFillType
                            val fill = SolidColorBrush(ColorBlack.black)
                            val path = PathBuilder()
                            // There are two subpaths: a bar spanning x 5 to 19 and y 18 to 20, and
                            // an outline from (19, 9) whose tip is reached at (12, 16).
                            path.moveTo(5.0f, 20.0f)
                            path.horizontalLineToRelative(14.0f)
                            path.verticalLineToRelative(-2.0f)
                            path.horizontalLineTo(5.0f)
                            path.verticalLineTo(20.0f)
                            path.close()
                            path.moveTo(19.0f, 9.0f)
                            path.horizontalLineToRelative(-4.0f)
                            path.verticalLineTo(3.0f)
                            path.horizontalLineTo(9.0f)
                            path.verticalLineToRelative(6.0f)
                            path.horizontalLineTo(5.0f)
                            path.lineToRelative(7.0f, 7.0f)
                            path.lineTo(19.0f, 9.0f)
                            path.close()
                            VectorIconBuilder.addPath(builder, path.nodes, fill)
                            cached = builder.build()
                            IconHolder.downloadIcon = cached
                        }
                        icon = cached
                    }
                    // The chosen icon is drawn with no content description and is followed by a 10
                    // dp gap before the label.
                    IconComposable.Icon(icon, null, null, 0L, composer, 48, 12)
                    LayoutComposable.Spacer(composer, modifier.width(10.0.dp))
                    val label: String
                    // The label follows the same done flag as the icon, so the icon and the text
                    // always belong to the same branch.
                    if (done) {
                        // Each branch passes its own key to composer.startReplaceGroup. Both branches share the
                        // composer.endReplaceGroup() that follows.
                        composer.startReplaceGroup(2142598427)
                        label = StringResources.stringResource(2131624213, composer)
                    } else {
                        composer.startReplaceGroup(2142600028)
                        label = StringResources.stringResource(2131624186, composer)
                    }
                    composer.endReplaceGroup()
                    // The label is drawn in bold.
                    TextComposable.Text(
                        label, null, 0L, 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                        131038
                    )
                }
            }
            else -> {
                val scope = first as LazyItemScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(2077640992)
                    // target must be a RecipeResult. A notice that is empty or only whitespace is
                    // replaced by a string resource.
                    val summary = (target as RecipeResult).notice
                    val text = if (summary.isBlank()) StringResources.stringResource(2131624235, composer) else summary
                    composer.endReplaceGroup()
                    val textSize = ComposeNodes.sp(11)
                    // The notice text is 11 sp in onSurfaceVariant, with 8 dp of vertical padding.
                    val color = composer.consume(LocalColorScheme).onSurfaceVariant.value.toLong()
                    TextComposable.Text(
                        text, modifier.padding(vertical = 8.dp), color, textSize, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 3120, 0, 131056
                    )
                }
            }
        }
        // Every branch ends here, so invoke returns Unit for any variant.
        return Unit
    }
}
