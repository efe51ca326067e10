/*
 * Renders the composable bodies for kind values 0 to 11 from one Function3, and treats any kind
 * outside that range as the dropdown-anchor body. payload and captured carry each body's inputs
 * and are cast to the types that body expects, so a wrong pairing fails with a cast exception
 * during composition. Some bodies hand off to ScreenCalls and the Material3, Text, Icon and Button
 * wrappers. Others emit Row and Column layout nodes directly through Composer node calls. Event
 * lambdas are kept in composer slots and rebuilt only when the inputs they capture change, with
 * Composer.Empty marking a slot that has never been written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.functions.DispatchFunction1
import app.layout.BoundsCallback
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

// Several composable content lambdas merged into one class; `kind` selects the body.
class ScreenContentLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on kind: p1 is the receiver scope (a Modifier for kind 11), p2 the Composer and
     * p3 the boxed change-flag Int. The tests run in the order 0, 1, 10, 11, 9, 8, 7, 6, 5, 4, 3,
     * then kind != 2. That branch is therefore reached only for values outside 0..11, such as 12
     * or -1, and kind 2 falls through to the last body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = Modifier
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that has never
        // been written; each remember block below compares against it by identity so it can build
        // its lambda on first composition.
        val emptyValue: Any = Composer.Empty
        if (kind == 0) {
            // The cast only checks the receiver type; this body does not use the scope afterwards.
            p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Skips the body only when bit 0x10 is set and bit 0x01 is clear, and composer.skipping
            // also returns true. For example, 16 can skip but 17 (0x11) always renders.
            if ((changed and 0x11) == 16 && composer.skipping) {
                // Skipping keeps the row and texts emitted earlier; nothing below runs on this
                // pass.
                composer.skipToGroupEnd()
            } else {
                // Row node
                val alignVertical = Alignment.CenterVertically
                // Row measure policy: children are placed from the start and centered vertically.
                val measurePolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, alignVertical, composer, 48)
                // Key hash and composition locals are read at the current slot position, before
                // the node opens, so they belong to this row and not to a child.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // materialize resolves composed modifier elements against this composer, so the
                // node receives a plain modifier chain.
                val modifier = composer.materialize(modifierCompanion)
                val constructor = ComposeUiNode.Constructor
                // Opens the Row node. It must be matched by the endNode at the end of this branch,
                // after both Text children, or the node tree goes out of step with the slot table.
                composer.startReusableNode()
                // On first composition a new node is built with the constructor; on recomposition
                // the node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeNodes.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only when inserting or when the stored hash
                // differs, so a recomposition with no changes writes nothing here.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeNodes.set(composer, modifier, ComposeUiNode.SetModifier)
                // count selects one of three title strings: 0 and 1 each use a fixed string, and
                // any other value is formatted into the third, e.g. count 7 passes arrayOf(7).
                val count = (payload as ResultsModel).count
                val spacing: String
                if (count != 0) {
                    if (count != 1) {
                        // Each branch has its own replace-group key, so moving from count 1 to
                        // count 2 replaces the group contents instead of reusing slots laid out
                        // for the other string call.
                        composer.startReplaceGroup(354785939)
                        spacing = StringResources.stringResource(2131623998, arrayOf<Any?>(count), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(354783523)
                        spacing = StringResources.stringResource(2131624019, composer)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(354781095)
                    spacing = StringResources.stringResource(2131624015, composer)
                    composer.endReplaceGroup()
                }
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Weight 1 with fill true gives the title all row width left after the optional
                // filter label, which pushes that label to the row's end.
                val weight = LayoutWeightElement(1.0f, true)
                composer.startReplaceGroup(354790495)
                // Remembered with no keys: the slot is written only while it still holds
                // Composer.Empty, so the same DispatchFunction1(13) instance is kept for the life
                // of this group.
                var align = composer.rememberedValue()
                if (align === emptyValue) {
                    align = DispatchFunction1(13)
                    composer.updateRememberedValue(align)
                }
                composer.endReplaceGroup()
                // Adds a semantics block that does not merge descendants on top of the weight
                // modifier; the result becomes the title Text's modifier.
                val result = weight.semantics(false, align as Function1<Any?, Unit>)
                val titleWeight = FontWeight.Bold
                TextComposable.Text(spacing, result, 0L, ComposeNodes.sp(18), titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131028)
                composer.startReplaceGroup(354795794)
                // The filter label appears only while the query reports filters; the surrounding
                // replace group keeps the slot layout stable when it toggles.
                if ((captured as CatalogQuery).hasFilters()) {
                    // Color.value is the packed ULong color, turned into a Long for the wrapper's
                    // color parameter; the label uses the scheme's primary color at 12 sp.
                    TextComposable.Text(StringResources.stringResource(2131623984, composer), null, (composer.consume(LocalColorScheme) as ColorScheme).primary.value.toLong(), ComposeNodes.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                }
                composer.endReplaceGroup()
                // Closes the Row opened by startReusableNode above.
                composer.endNode()
            }
            return Unit
        }
        if (kind == 1) {
            p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1457721231)
                val onApply = payload as Function1<Any?, Any?>
                // changed compares by equality and changedInstance by reference; if either reports
                // a change, a new reset callback is built that captures the current onApply and
                // query.
                val onApplyChanged = composer.changed(onApply)
                val query = captured as CatalogQuery
                val invalid = onApplyChanged or composer.changedInstance(query)
                var onReset = composer.rememberedValue()
                if (invalid || onReset === emptyValue) {
                    // Built from the apply callback and the current query, then stored in the slot
                    // for later recompositions.
                    onReset = HistoryBuilder(onApply, query, 1)
                    composer.updateRememberedValue(onReset)
                }
                composer.endReplaceGroup()
                // The remembered callback is the only input of the no-results view besides the
                // composer.
                ScreenCalls.showNoResults(onReset as Function0<Any?>, composer, 0)
            }
            return Unit
        }
        if (kind == 10) {
            p1 as ColumnScope
            val composer = p2 as Composer
            val mod = (p3 as Number).toInt()
            if ((mod and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The warning icon is drawn at 56 dp in surfaceColor; the same 56 later sets the
                // button's minimum height.
                val message = Icons.Filled.Warning
                val surface = surfaceColor
                val iconSize = 56f
                IconComposable.Icon(message, null, modifierCompanion.size(iconSize.dp), surface, composer, 3504, 0)
                LayoutComposable.Spacer(composer, modifierCompanion.height(20f.dp))
                // The title is centered, uses the serif family at 29 sp and has a 34 sp line
                // height.
                val title = StringResources.stringResource(2131624287, composer)
                val titleWeight = FontFamily.Serif
                val titleSize = ComposeNodes.sp(29)
                val titleLineHeight = ComposeNodes.sp(34)
                TextComposable.Text(title, null, 0L, titleSize, null, titleWeight, 0L, TextAlign.Center, titleLineHeight, 0, false, 0, 0, null, composer, 3072, 6, 129462)
                LayoutComposable.Spacer(composer, modifierCompanion.height(12f.dp))
                // payload is the single format argument of the body string, so kind 10 requires
                // payload to be a String.
                val text = StringResources.stringResource(2131624288, arrayOf<Any?>(payload as String), composer)
                val textColor = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong()
                val textLineHeight = ComposeNodes.sp(22)
                TextComposable.Text(text, null, textColor, 0L, null, null, 0L, TextAlign.Center, textLineHeight, 0, false, 0, 0, null, composer, 0, 6, 129530)
                LayoutComposable.Spacer(composer, modifierCompanion.height(28f.dp))
                // The button spans the full width and is at least 56 dp tall, reusing iconSize.
                val buttonModifier = Modifier.fillMaxWidth().heightIn(min = iconSize.dp)
                val buttonColors = ButtonComposable.buttonColors(surface, composer)
                // The Int overload of RoundedCornerShape takes a percentage of the shorter side,
                // so a 56 dp tall button gets corners of about 9 dp (16% of 56 = 8.96).
                val buttonShape = RoundedCornerShape(16)
                val buttonContent = VersionGateContent.buttonContent
                // captured is the click handler, and the button content is the shared
                // VersionGateContent.buttonContent lambda.
                ButtonComposable.Button(captured as Function0<*>, buttonModifier, false, buttonShape, buttonColors, null, null, null, buttonContent, composer, 805306416, 484)
            }
            return Unit
        }
        if (kind == 11) {
            // Unlike the other branches, this one receives a Modifier and returns the decorated
            // Modifier instead of Unit.
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // This outer replace group wraps every remembered slot in this body and is closed just
            // before returning.
            composer.startReplaceGroup(2119768568)
            // Autofill may be absent, hence the nullable cast; the tree is cast as non-null.
            val autofill = composer.consume(LocalAutofill) as Autofill?
            val autofillTree = composer.consume(LocalAutofillTree) as AutofillTree
            // rememberUpdatedState keeps the newest fill callback in a state object, so the
            // AutofillNode below can stay the same while its fill handler reads the current
            // callback.
            val onFillState = Composables.rememberUpdatedState(payload as Function1<*, *>, composer) as MutableState<Any?>
            composer.startReplaceGroup(754796429)
            val autofillTypes = captured as List<*>
            // The node is rebuilt only when the autofill type list changes by equality; a new fill
            // callback alone does not rebuild it.
            val typesChanged = composer.changed(autofillTypes)
            var rememberedNode = composer.rememberedValue()
            if (typesChanged || rememberedNode === emptyValue) {
                // StateSetter wraps the updated state so it fits the node's (String) -> Unit
                // onFill parameter.
                rememberedNode = AutofillNode(autofillTypes as List<AutofillType>, onFill = StateSetter(onFillState, 20) as (String) -> Unit)
                composer.updateRememberedValue(rememberedNode)
            }
            val autofillNode = rememberedNode as AutofillNode
            composer.endReplaceGroup()
            composer.startReplaceGroup(754800666)
            // The effect lambda is rebuilt when the tree or node instance changes.
            val effectInvalid = composer.changedInstance(autofillTree) or composer.changedInstance(autofillNode)
            var effect = composer.rememberedValue()
            if (effectInvalid || effect === emptyValue) {
                effect = ActionRouter(autofillTree, 9, autofillNode)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            // Keyed on the tree and the node, so the effect is disposed and run again when either
            // one changes.
            Composables.DisposableEffect(autofillTree, autofillNode, effect as Function1<*, *>, composer)
            composer.startReplaceGroup(754804216)
            val nodeChanged = composer.changedInstance(autofillNode)
            var onPositioned = composer.rememberedValue()
            if (nodeChanged || onPositioned === emptyValue) {
                // The position callback is bound to this node and rebuilt only for a new node
                // instance.
                onPositioned = BoundsCallback(5, autofillNode)
                composer.updateRememberedValue(onPositioned)
            }
            composer.endReplaceGroup()
            // The chain runs in this order: the caller's modifier, then global-position tracking,
            // then focus tracking.
            val positioned = modifier.onGloballyPositioned(onPositioned as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)
            composer.startReplaceGroup(754807281)
            val focusInvalid = composer.changedInstance(autofill) or composer.changedInstance(autofillNode)
            var onFocusChanged = composer.rememberedValue()
            if (focusInvalid || onFocusChanged === emptyValue) {
                // The focus callback pairs the possibly null autofill service with the node and is
                // rebuilt when either instance changes.
                onFocusChanged = ActionRouter(autofill, 10, autofillNode)
                composer.updateRememberedValue(onFocusChanged)
            }
            composer.endReplaceGroup()
            val result = positioned.onFocusChanged(onFocusChanged as (androidx.compose.ui.focus.FocusState) -> Unit)
            composer.endReplaceGroup()
            return result
        }
        if (kind == 9) {
            p1 as ColumnScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The row fills the width with 16 dp padding on every side.
                val padding = Modifier.fillMaxWidth().padding(16f.dp)
                val columnAlign = Alignment.CenterVertically
                val measurePolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, columnAlign, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padding)
                val constructor = ComposeUiNode.Constructor
                // Opens the outer Row node, which the final endNode of this branch closes after
                // the trailing arrow icon.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeNodes.set(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ComposeNodes.set(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeNodes.set(composer, rowModifier, setModifier)
                // Filled.Tune icon, built once and cached
                var tuneIcon = IconHolder.tuneIcon
                if (tuneIcon == null) {
                    val builder = VectorIconBuilder("Filled.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = DefaultFillType
                    val fill = SolidColorBrush(ColorBlack.black)
                    // The six closed subpaths below go into one PathBuilder and are added as a
                    // single path with a solid black fill.
                    val path = PathBuilder()
                    path.moveTo(3.0f, 17.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(6.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.lineTo(3.0f, 17.0f)
                    path.close()
                    path.moveTo(3.0f, 5.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.lineTo(13.0f, 5.0f)
                    path.lineTo(3.0f, 5.0f)
                    path.close()
                    path.moveTo(13.0f, 21.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(-8.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(6.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(7.0f, 9.0f)
                    path.verticalLineToRelative(2.0f)
                    path.lineTo(3.0f, 11.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.lineTo(9.0f, 9.0f)
                    path.lineTo(7.0f, 9.0f)
                    path.close()
                    path.moveTo(21.0f, 13.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.lineTo(11.0f, 11.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(10.0f)
                    path.close()
                    path.moveTo(15.0f, 9.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.lineTo(17.0f, 7.0f)
                    path.horizontalLineToRelative(4.0f)
                    path.lineTo(21.0f, 5.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.lineTo(17.0f, 3.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(6.0f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    tuneIcon = builder.build()
                    // Stored in the holder, so later compositions find it non-null and skip
                    // building the path.
                    IconHolder.tuneIcon = tuneIcon
                }
                // The tune icon is tinted with surfaceColor.
                IconComposable.Icon(tuneIcon, null, null, surfaceColor, composer, 3120, 4)
                LayoutComposable.Spacer(composer, modifierCompanion.width(12f.dp))
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Weight 1 makes the text column take the row width left after the icon, the 12 dp
                // spacer and the arrow.
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy = LayoutComposable.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(weight)
                // Opens the inner Column node nested in the row, reusing the row's constructor and
                // setter references; the first endNode below closes it, so the arrow becomes a row
                // child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, columnLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeNodes.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeNodes.set(composer, columnModifier, setModifier)
                val summaryArgs = arrayOfNulls<Any>(3)
                // payload must be GeneratorSettings; meal is localized first, then formatted with
                // servings and maxTime into the bold summary line.
                val summary = payload as GeneratorSettings
                summaryArgs[0] = RecipeUiCalls.rememberLocalizedValue(summary.meal, composer)
                summaryArgs[1] = summary.servings
                summaryArgs[2] = summary.maxTime
                TextComposable.Text(StringResources.stringResource(2131624271, summaryArgs, composer), null, 0L, 0L, FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                val options = summary.restrictions
                val optionsText: String
                // An empty restrictions list shows a fixed fallback string instead of an empty
                // line.
                if (options.isEmpty()) {
                    composer.startReplaceGroup(-799573392)
                    optionsText = StringResources.stringResource(2131624231, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-799571056)
                    // The nested group isolates the remembered mapper slot inside the non-empty
                    // branch.
                    composer.startReplaceGroup(-799570467)
                    val context = captured as Context
                    val contextChanged = composer.changedInstance(context)
                    var labelMapper = composer.rememberedValue()
                    if (contextChanged || labelMapper === emptyValue) {
                        // The mapper is remembered for each Context instance, and joinToString
                        // calls it once per restriction: restrictions [a, b] give mapper(a) + ", "
                        // + mapper(b).
                        labelMapper = ContextualMapper(context, 0)
                        composer.updateRememberedValue(labelMapper)
                    }
                    composer.endReplaceGroup()
                    optionsText = options.joinToString(", ", transform = labelMapper as (Any?) -> CharSequence)
                    composer.endReplaceGroup()
                }
                // The restriction line uses the scheme's onSurfaceVariant color at 12 sp.
                TextComposable.Text(optionsText, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant.value.toLong(), ComposeNodes.sp(12), null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072, 3120, 120818)
                // Closes the Column, so the arrow icon that follows is laid out in the Row.
                composer.endNode()
                IconComposable.Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, null, 0L, composer, 48, 12)
                // Closes the outer Row.
                composer.endNode()
            }
            return Unit
        }
        if (kind == 8) {
            val rowScope = p1 as RowScope
            val composer = p2 as Composer
            var changed = (p3 as Number).toInt()
            // When neither bit 2 nor bit 4 is set, one of them is added from composer.changed(rowScope).
            // Given 16, a true result gives 20 and a false one gives 18; only 18 passes the 0x13
            // == 18 test below.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(rowScope)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Emits one NavigationBarItem for each entry of RecipeScreen.items, in list order.
                for (tab in RecipeScreen.items as Iterable<RecipeScreen>) {
                    val categoryIcons = app.recipe.categoryIcons
                    val selectedTab: MutableState<Any?> = payload as MutableState<Any?>
                    // A tab counts as selected only when it is the same instance as the value held
                    // in the shared state.
                    val selected = (selectedTab.value as RecipeScreen) === tab
                    composer.startReplaceGroup(-926283681)
                    // The click lambda is rebuilt when the selected-state holder or the tab
                    // changes by equality, or the view model instance changes.
                    val tabChanged = composer.changed(selectedTab) or composer.changed(tab)
                    val navigator = captured as RecipeViewModel
                    val invalid = tabChanged or composer.changedInstance(navigator)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptyValue) {
                        onClick = ActionRunner(tab, navigator, selectedTab, 6)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // Icon and label content come from NavigationTabContent variants 0 and 1, each
                    // remembered under its own key. The last argument keeps bits 1 to 3 of
                    // changed, which carry the rowScope change state, and ORs in fixed flags.
                    Material3.NavigationBarItem(rowScope, selected, onClick as Function0<*>, Composables.rememberComposableLambda(-327084003, NavigationTabContent(tab, 0), composer), null, false,
                        Composables.rememberComposableLambda(854856032, NavigationTabContent(tab, 1), composer), null, composer, (changed and 0xe) or 0xd80c00)
                }
            }
            return Unit
        }
        if (kind == 7) {
            p1 as ColumnScope
            val composer = p2 as Composer
            val next = (p3 as Number).toInt()
            if ((next and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillWidth: Modifier = Modifier.fillMaxWidth()
                val verticalPadding = 10f
                // padding takes start, top, end and bottom: 16 dp at the start, 10 dp above and
                // below, and 6 dp at the end before the icon button.
                val padding = fillWidth.padding(16f.dp, verticalPadding.dp, 6f.dp, verticalPadding.dp)
                val columnAlign = Alignment.CenterVertically
                val measurePolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, columnAlign, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padding)
                val constructor = ComposeUiNode.Constructor
                // Opens the outer Row, which the last endNode in this branch closes after the icon
                // button.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeNodes.set(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ComposeNodes.set(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeNodes.set(composer, rowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // Weight 1 lets the name and state column fill the space between the row start and
                // the amount text.
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy = LayoutComposable.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(weight)
                // Opens the inner Column holding the name and the state line; it is closed by the
                // endNode right after the second Text.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                ComposeNodes.set(composer, columnLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeNodes.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeNodes.set(composer, columnModifier, setModifier)
                val it = payload as PantryItem
                val name = it.name
                // Uppercases only the first character with Locale.ROOT and leaves the rest as is,
                // so "tomato paste" becomes "Tomato paste"; an empty name is kept unchanged.
                val result = if (name.length > 0) name.substring(0, 1).uppercase(Locale.ROOT) + name.substring(1) else name
                val titleWeight = FontWeight.Bold
                // The bold name uses textColor, a value defined outside this class.
                TextComposable.Text(result, null, textColor, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034)
                composer.startReplaceGroup(1096929299)
                composer.startReplaceGroup(1096927863)
                val state = it.sourceState
                // The four state fields are checked in a fixed order, and any equal to "unknown"
                // is dropped before being mapped to labels. stateLabel takes the composer, so the
                // surrounding group keeps its slots together.
                val labels = listOf(state.washing, state.peeling, state.temperature, state.preparation)
                    .filter { element -> element != "unknown" }
                    .map { element -> RecipeUiCalls.stateLabel(element, composer) }
                composer.endReplaceGroup()
                val joined = labels.joinToString(", ")
                // If all four fields are "unknown", the label list is empty and joins to blank
                // text, so the fallback string is shown. With only washing known, the line is that
                // single label.
                val args2 = if (joined.isBlank()) StringResources.stringResource(2131624377, composer) else joined
                composer.endReplaceGroup()
                val color = textColor
                // The secondary line uses the same textColor at 75% alpha and 11 sp.
                TextComposable.Text(args2, null, Color(color.toULong()).copy(alpha = 0.75f).value.toLong(), ComposeNodes.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                composer.endNode()
                // The amount and unit are formatted first, then inserted as the single argument of
                // the amount string.
                val amount = StringResources.stringResource(2131624368, arrayOf<Any?>(RecipeUiCalls.formatIngredientAmount(it.amount, it.unit, composer)), composer)
                val amountWeight = FontWeight.Bold
                TextComposable.Text(amount, null, color, ComposeNodes.sp(13), amountWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                composer.startReplaceGroup(-1161763917)
                val src = captured as Function1<Any?, Unit>
                // The click action is rebuilt when the callback or the item changes by equality.
                val invalid = composer.changed(src) or composer.changed(it)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === emptyValue) {
                    onClick = DelegatingAction(src, it)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // A 48 dp icon button whose content is IconContent variant 3 for this item,
                // remembered under its own key.
                ButtonComposable.IconButton(onClick as Function0<*>, modifierCompanion.size(48f.dp), false, null,
                    Composables.rememberComposableLambda(-532631423, IconContent(3, it), composer), composer, 196656, 28)
                // Closes the outer Row.
                composer.endNode()
            }
            return Unit
        }
        if (kind == 6) {
            p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val onClick = captured as Function0<*>
                // Hands the settings in payload and the click handler in captured to the summary
                // row, with 0 as its change flags.
                ScreenCalls.settingsSummaryRow(payload as GeneratorSettings, onClick, composer, 0)
            }
            return Unit
        }
        if (kind == 5) {
            p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val onToggle = captured as Function1<*, *>
                // Forwards the Set from payload and the toggle callback from captured unchanged.
                ScreenCalls.GroupedApplianceList(payload as Set<*>, onToggle, composer, 0)
            }
            return Unit
        }
        if (kind == 4) {
            p1 as ColumnScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Emits one dropdown item for each fixed unit label, in list order.
                for (unitLabel in listOf("г", "мл", "шт.", "уп.", "по наличию")) {
                    val itemText = Composables.rememberComposableLambda(-1362102702, ScreenLabelLambda(unitLabel, 4), composer)
                    composer.startReplaceGroup(130683505)
                    val labelChanged = composer.changed(unitLabel)
                    var onClick = composer.rememberedValue()
                    // The click lambda is rebuilt only when the label changes; the two state
                    // holders are cast from payload and captured at build time.
                    if (labelChanged || onClick === emptyValue) {
                        onClick = ActionRunner(unitLabel, payload as MutableState<*>, captured as MutableState<*>)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    Material3.DropdownMenuItem(itemText, onClick as Function0<*>, null, false, null, null, composer, 6)
                }
            }
            return Unit
        }
        if (kind == 3) {
            p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // payload must be the AdChoiceStore and captured the callback; 8 is passed as the
                // change flags.
                ScreenCalls.showConfirmDialog(payload as AdChoiceStore, captured as Function0<*>, composer, 8)
            }
            return Unit
        }
        if (kind != 2) {
            // Reached only for kind values outside 0 to 11, because the earlier tests cover every
            // other value except 2; for example, kind 12 lands here.
            val rowScope = p1 as RowScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Same adjustment as the kind 8 branch, done inline: with bits 2 and 4 both clear,
            // composer.changed(rowScope) sets one of them before the 0x13 == 18 test.
            if (((if ((changed and 6) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // payload is itself a three-argument function: called with the captured String,
                // this composer and 0, it returns the text to show.
                val textContent = (payload as Function3<Any?, Any?, Any?, Any?>).invoke(captured as String, composer, 0) as String
                // RowScope.weight(1f) lets the text take the space left after the drop-down arrow.
                TextComposable.Text(textContent, rowScope.run { modifierCompanion.weight(1f) }, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
                IconComposable.Icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
            }
            return Unit
        }
        // Only kind 2 reaches this body, which builds a pager from the ResultsModel in payload and
        // the callback in captured.
        p1 as LazyItemScope
        val next = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && next.skipping) {
            next.skipToGroupEnd()
        } else {
            val fmt = payload as ResultsModel
            next.startReplaceGroup(1457736309)
            val block = captured as Function1<Any?, Any?>
            // Each action is rebuilt when the callback changes by equality or the model instance
            // changes by reference.
            val minusInvalid = next.changed(block) or next.changedInstance(fmt)
            var onMinus = next.rememberedValue()
            if (minusInvalid || onMinus === emptyValue) {
                // The two actions differ only in their last argument, 0 or 1, and each sits in its
                // own replace group, so they keep separate slots.
                onMinus = IncrementDecrementAction(block, fmt, 0)
                next.updateRememberedValue(onMinus)
            }
            next.endReplaceGroup()
            next.startReplaceGroup(1457738165)
            val plusInvalid = next.changed(block) or next.changedInstance(fmt)
            var onPlus = next.rememberedValue()
            if (plusInvalid || onPlus === emptyValue) {
                onPlus = IncrementDecrementAction(block, fmt, 1)
                next.updateRememberedValue(onPlus)
            }
            next.endReplaceGroup()
            val limit = fmt.pageCount
            // The current page and pageCount are read on every pass that is not skipped and handed
            // to the pager together with both actions.
            ScreenCalls.showPager(fmt.page, limit, onMinus as Function0<*>, onPlus as Function0<*>, next, 0)
        }
        return Unit
    }
}
