/*
 * Emits Compose UI for several list pieces, one per index. Index 0 is a centered column with an
 * icon, title, body text and outlined button. Indices 1, 2, 4, 5 and else are full-width buttons
 * in outlined, text or filled style. Index 3 is an action item from ScreenCalls, and index 6 is a
 * row with a label, heading and text button. Instances are wrapped in composableLambdaInstance, as
 * CallbackDispatcher2 does for indices 1 and 2, so invoke receives the Composer and a
 * changed-flags integer. callback is never called here; it is only handed to a button or to
 * ScreenCalls.actionItem.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import material.ButtonComposable
import material.IconComposable
import material.Material3
import material.TextComposable
import res.StringResources
import layout.ComposeNodes
import layout.LayoutComposable
import runtime.Composables

/**
 * Renders one of several item bodies chosen by index. Each body casts p1 to Composer and p2 to a
 * number, so any other argument type throws ClassCastException. p0 is never read, and an index
 * outside 0–6 falls to the else body.
 */
class ItemRenderer(
    val index: Int,
    val callback: () -> Unit
) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (index) {
        0 -> {
            val p1 = p1 as Composer
            val p2 = (p2 as Number).toInt()
            // Every branch uses this same test: bit 0x10 must be set and bit 0x01 clear. For
            // example, p2 = 16 passes, while 17 and 0 do not. Only when it passes and p1.skipping is
            // true does the branch run p1.skipToGroupEnd() and nothing else.
            if ((p2 and 0x11) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                // fill is kept because the closing button reuses it, so the button spans the
                // column's full width. The 24dp padding applies only to the column.
                val fill: Modifier = Modifier.fillMaxWidth()
                val modifier = fill.padding(24f.dp)
                val horizontalAlignment = Alignment.CenterHorizontally
                // Children are stacked from the top and centered horizontally, so the icon, texts
                // and button share the column's center line.
                val measurePolicy = LayoutComposable.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, p1, 48)
                val compositeKeyHash = p1.compoundKeyHash
                val localMap = p1.currentCompositionLocalMap
                // materialize resolves modifier against p1 into the form the node stores. Like the
                // hash, it is read before the node starts.
                val parameter = p1.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // This p1.startReusableNode() is paired with the p1.endNode() at the end of the branch, so add or
                // remove the two together.
                p1.startReusableNode()
                // On first composition a new node is made from factory. On recomposition the node
                // already in place is reused, so both paths must emit the same structure.
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                ComposeNodes.set(p1, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeNodes.set(p1, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // compositeKeyHash was read before p1.startReusableNode(). The hash call runs when p1.inserting is set
                // or p1.rememberedValue() no longer equals it, and is skipped otherwise.
                if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                    ComposeNodes.setCompositeKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeNodes.set(p1, parameter, ComposeUiNode.SetModifier)
                val icon = Icons.Filled.DateRange
                // size sets both the icon's 52dp square and the closing button's minimum height.
                // One edit here changes both.
                val size = 52f
                val iconModifier = Modifier.size(size.dp)
                val colorScheme = LocalColorScheme
                // The tint is read straight from LocalColorScheme through p1.consume and is the
                // primary color in packed Long form. The body text below does the same with
                // onSurfaceVariant.
                IconComposable.Icon(icon, null, iconModifier, (p1.consume(colorScheme) as ColorScheme).primary.value.toLong(), p1, 432, 0)
                LayoutComposable.Spacer(p1, Modifier.height(12f.dp))
                // Both texts are looked up by resource id through p1, so wording changes belong in
                // the string resources.
                val title = StringResources.stringResource(2131624013, p1)
                val fontWeight = FontFamily.Serif
                TextComposable.Text(title, null, 0L, ComposeNodes.sp(24), null, fontWeight, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, p1, 3072, 0, 130486)
                LayoutComposable.Spacer(p1, Modifier.height(6f.dp))
                TextComposable.Text(
                    StringResources.stringResource(2131624014, p1),
                    null,
                    (p1.consume(colorScheme) as ColorScheme).onSurfaceVariant.value.toLong(),
                    0L,
                    null,
                    null,
                    0L,
                    TextAlign.Center,
                    ComposeNodes.sp(21),
                    0,
                    false,
                    0,
                    0,
                    null,
                    p1,
                    0,
                    6,
                    129530
                )
                LayoutComposable.Spacer(p1, Modifier.height(16f.dp))
                val a2 = fill.heightIn(min = size.dp)
                ButtonComposable.OutlinedButton(callback, a2, false, null, null, null, null, ComposableSingletons3.cardButtonContent, p1, 805306416, 508)
                // Closes the column node. The icon, spacers, texts and button emitted since the
                // start become its children, in that order.
                p1.endNode()
            }
            Unit
        }
        1 -> {
            val p1 = p1 as Composer
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                // height fixes the button at 52dp even if its content is taller, unlike the
                // heightIn minimum used by index 4.
                val modifier3 = Modifier.fillMaxWidth().height(52f.dp)
                ButtonComposable.OutlinedButton(callback, modifier3, false, null, null, null, null, ComposableSingletons2.primaryButtonContent, p1, 805306416, 508)
            }
            Unit
        }
        2 -> {
            val p1 = p1 as Composer
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                val modifier2 = Modifier.fillMaxWidth().height(52f.dp)
                ButtonComposable.OutlinedButton(callback, modifier2, false, null, null, null, null, ComposableSingletons2.secondaryButtonContent, p1, 805306416, 508)
            }
            Unit
        }
        3 -> {
            val p1 = p1 as Composer
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                // Layout and content are both left to ScreenCalls.actionItem, which gets the
                // callback, p1 and 0.
                ScreenCalls.actionItem(callback, p1, 0)
            }
            Unit
        }
        4 -> {
            val p1 = p1 as Composer
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                val modifier2 = Modifier.fillMaxWidth().heightIn(min = 52f.dp)
                // An Int here is a percent of the shorter side. At the 52dp minimum height the
                // corners are about 7.3dp (52 × 0.14), and a taller button gets larger corners.
                val shape = RoundedCornerShape(14)
                ButtonComposable.OutlinedButton(callback, modifier2, false, shape, null, null, null, ComposableSingletons2.roundedButtonContent, p1, 805306416, 500)
            }
            Unit
        }
        5 -> {
            val p1 = p1 as Composer
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                // A TextButton with a 48dp minimum height, the smallest of the button bodies.
                val modifier = Modifier.fillMaxWidth().heightIn(min = 48f.dp)
                ButtonComposable.TextButton(callback, modifier, false, null, null, null, ComposableSingletons2.outlinedButtonContent, p1, 805306416, 508)
            }
            Unit
        }
        6 -> {
            val p1 = p1 as Composer
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                val verticalAlignment = Alignment.CenterVertically
                // The outer row starts its children at the start edge and centers them vertically,
                // so the text column and the button share a middle line.
                val measurePolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, verticalAlignment, p1, 48)
                val compositeKeyHash = p1.compoundKeyHash
                val localMap = p1.currentCompositionLocalMap
                // The row gets the bare Modifier, so it has no padding or size of its own.
                val parameter = p1.materialize(Modifier)
                // factory, and the setters held in locals below, are reused for the inner column
                // node.
                val factory = ComposeUiNode.Constructor
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(factory)
                } else {
                    p1.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposeNodes.set(p1, measurePolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                ComposeNodes.set(p1, localMap, setLocalMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                    ComposeNodes.setCompositeKeyHash(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                ComposeNodes.set(p1, parameter, setModifier)
                // The weight is the constant 1.0, so this check always passes and the inner column
                // is built. A weight of zero or less would reach the throw.
                if (1.0f > 0.0) {
                    // Weight 1 with fill true lets the inner column take all the row width the
                    // unweighted text button leaves, which pushes the button to the row's end.
                    val layoutWeightElementGetFill = LayoutWeightElement(1.0f, true)
                    val measurePolicy2 = LayoutComposable.columnMeasurePolicy(Arrangement.Top, Alignment.Start, p1, 0)
                    val compositeKeyHash2 = p1.compoundKeyHash
                    val localMap2 = p1.currentCompositionLocalMap
                    val parameter2 = p1.materialize(layoutWeightElementGetFill)
                    // This second node opens inside the row's node, so the two texts become
                    // children of the column, not of the row.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    ComposeNodes.set(p1, measurePolicy2, setMeasurePolicy)
                    ComposeNodes.set(p1, localMap2, setLocalMap)
                    if (p1.inserting || p1.rememberedValue() != compositeKeyHash2) {
                        ComposeNodes.setCompositeKeyHash(compositeKeyHash2, p1, compositeKeyHash2, setCompositeKeyHash)
                    }
                    ComposeNodes.set(p1, parameter2, setModifier)
                    val label = StringResources.stringResource(2131624260, p1)
                    val labelColor = surfaceColor
                    val fontFamily = FontWeight.Bold
                    TextComposable.Text(
                        label,
                        null,
                        labelColor,
                        ComposeNodes.sp(10),
                        fontFamily,
                        null,
                        1.3.sp.packedValue,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        p1,
                        12782976,
                        0,
                        130898
                    )
                    val heading = StringResources.stringResource(2131624261, p1)
                    val fontWeight = FontFamily.Serif
                    TextComposable.Text(heading, null, 0L, ComposeNodes.sp(29), null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, p1, 3072, 0, 130998)
                    // Two p1.endNode() calls match the two p1.startReusableNode() calls opened in this branch. The
                    // first comes after the two texts, and the button is added only after it.
                    p1.endNode()
                    ButtonComposable.TextButton(callback, null, false, null, null, null, ComposableSingletons2.rowButtonContent, p1, 805306368, 510)
                    // Closes the row node. The button, emitted after the inner column closed, is
                    // the row's second child.
                    p1.endNode()
                } else {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
            }
            Unit
        }
        else -> {
            val p1 = p1 as Composer
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                // Fixed 52dp height like bodies 1 and 2, but a filled Button rather than an
                // outlined one.
                val modifier3 = Modifier.fillMaxWidth().height(52f.dp)
                // The colors come from surfaceColor, the same value that index 6
                // uses as its label color.
                val colors = ButtonComposable.buttonColors(surfaceColor, p1)
                ButtonComposable.Button(callback, modifier3, false, null, colors, null, null, null, ComposableSingletons2.coloredButtonContent, p1, 805306416, 492)
                // The 22dp spacer follows the button in the same content, adding space below it
                // inside this item.
                LayoutComposable.Spacer(p1, Modifier.height(22f.dp))
            }
            Unit
        }
    }
}
