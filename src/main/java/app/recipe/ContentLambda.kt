/*
 * Builds one of four Compose layouts, chosen by mode, when called with a Composer and a
 * change-flags Number, and always returns Unit. Modes 0 to 2 each open a reusable layout node (a
 * column or a row) and set its measure policy, composition locals, composite key hash and
 * modifier. They then emit the children and close the node with endNode. The same content and arg
 * fields play different roles per mode: click callbacks, a UriHandler, an optional ImageVector or
 * a title String. Every branch skips all emission when the low two bits of changed equal 2 and the
 * composer is skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import layout.ComposeNodes
import layout.LayoutComposable
import material.Material3
import runtime.Composables
import material.ButtonComposable
import material.TextComposable
import res.StringResources

/**
 * Composable content; [mode] selects which layout is emitted.
 */
class ContentLambda(
    val content: Any?,
    val mode: Int,
    val arg: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes arg first and content as a () -> Unit, then forwards to the primary constructor in its
     * (content, mode, arg) order.
     */
    constructor(arg: Any?, content: () -> Unit, mode: Int) : this(content, mode, arg)

    /**
     * composer must be a Composer and changed a Number, or the casts in each branch throw
     * ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val m = Modifier
        val unit = Unit
        // Local aliases for the two fields, whose expected types depend on mode and are cast in
        // each branch.
        val callback = content
        val second = arg
        when (mode) {
            // Title with a filled and an outlined button
            0 -> {
                val composer = composer as Composer
                // When the low two bits of changed equal 2 and skipping is true, skipToGroupEnd() runs and
                // nothing else is emitted.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val mid = Alignment.CenterHorizontally
                    // A column laid out from the top with children centred horizontally, so the
                    // title and both buttons share one centre line.
                    val measurePolicy = LayoutComposable.columnMeasurePolicy(Arrangement.Top, mid, composer, 48)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentComposeScope = composer.currentCompositionLocalMap
                    // Resolves the plain Modifier for the node opened below.
                    val modifier = composer.materialize(m)
                    val compose = ComposeUiNode.Constructor
                    // Must be balanced by the endNode at the end of this branch. Between them a
                    // fresh node is created while inserting, and the existing one is reused on
                    // recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(compose)
                    } else {
                        composer.useNode()
                    }
                    // These setters act on the node just created or reused, so they must follow
                    // createNode or useNode.
                    ComposeNodes.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodes.set(composer, currentComposeScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Runs while inserting or when the stored value differs from the current key
                    // hash.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        // The current hash is passed twice: once to be remembered for the next
                        // comparison and once to be applied to the node.
                        ComposeNodes.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val set = ComposeUiNode.SetModifier
                    ComposeNodes.set(composer, modifier, set)
                    val localColors = LocalColorScheme
                    // The title comes from a string resource and is coloured onSurfaceVariant from
                    // the current colour scheme, centred at 20 sp.
                    TextComposable.Text(StringResources.stringResource(2131624159, composer), null, composer.consume(localColors).onSurfaceVariant.value.toLong(), 0L, null, null, 0L, TextAlign.Center, ComposeNodes.sp(20), 0, false, 0, 0, null, composer, 0, 6, 129530)
                    LayoutComposable.Spacer(composer, m.height(18.dp))
                    // Both buttons use the same full-width, 48 dp tall modifier, so they line up
                    // in size.
                    val fillWidth: Modifier = Modifier.fillMaxWidth()
                    val buttonHeight = 48f
                    val modifier2 = fillWidth.height(buttonHeight.dp)
                    // Filled-button colours built from RecipeUi.accentColor.
                    val color = ButtonComposable.buttonColors(RecipeUi.accentColor, composer)
                    val label = ComposableContents.primaryButtonContent
                    // content must be a () -> Unit here; it runs when the filled button is
                    // clicked.
                    ButtonComposable.Button(callback as () -> Unit, modifier2, false, null, color, null, null, null, label, composer, 805306416, 492)
                    LayoutComposable.Spacer(composer, m.height(8.dp))
                    val modifier3 = fillWidth.height(buttonHeight.dp)
                    val textColor = composer.consume(localColors).error
                    val color2 = Color.Transparent
                    // Starts from the default outlined colours and replaces them with Transparent
                    // in the first, third and fourth positions and the scheme's error colour in
                    // the second.
                    val color3 = ButtonComposable.defaultOutlinedButtonColors(composer.consume(localColors)).copy(color2, textColor, color2, color2)
                    val label2 = ComposableContents.secondaryButtonContent
                    // arg must be a () -> Unit in this mode; it is the outlined button's click
                    // handler.
                    ButtonComposable.OutlinedButton(second as () -> Unit, modifier3, false, null, color3, null, null, label2, composer, 805306416, 492)
                    composer.endNode()
                }
                return unit
            }

            // Row of two text buttons
            1 -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A row packed at the start with its children aligned to the top.
                    val measurePolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentComposeScope = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(m)
                    val compose = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(compose)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodes.set(composer, currentComposeScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        ComposeNodes.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val set = ComposeUiNode.SetModifier
                    ComposeNodes.set(composer, modifier, set)
                    // The replace group gives the remembered action a fixed slot position. It is
                    // closed before the buttons are emitted.
                    composer.startReplaceGroup(-374332349)
                    // In this mode arg must be an UriHandler, and it is wrapped in OpenUrlAction with
                    // mode 2.
                    val handler = second as UriHandler
                    // True when the handler instance differs from the one seen in the previous
                    // composition.
                    val handlerChanged = composer.changedInstance(handler)
                    // Remembered click action, recreated when the handler changes
                    var action = composer.rememberedValue()
                    // The action is also built when the stored value is Composer.Empty.
                    if (handlerChanged || action == Composer.Empty) {
                        action = OpenUrlAction(handler, 2)
                        composer.updateRememberedValue(action)
                    }
                    val callback2 = action as () -> Unit
                    composer.endReplaceGroup()
                    // The first button opens through the remembered action; the second calls
                    // content, which must be a () -> Unit.
                    ButtonComposable.TextButton(callback2, null, false, null, null, null, ComposableContents.firstActionContent, composer, 805306368, 510)
                    ButtonComposable.TextButton(callback as () -> Unit, null, false, null, null, null, ComposableContents.secondActionContent, composer, 805306368, 510)
                    composer.endNode()
                }
                return unit
            }

            // Row with an optional default icon and a title
            2 -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A row packed at the start with the icon and title centred vertically.
                    val measurePolicy = LayoutComposable.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0x30)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentComposeScope = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(m)
                    val compose = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(compose)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeNodes.set(composer, currentComposeScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        ComposeNodes.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val set = ComposeUiNode.SetModifier
                    ComposeNodes.set(composer, modifier, set)
                    // Wrapping the conditional image in a replace group keeps the slots after it
                    // in place whether or not the image is emitted.
                    composer.startReplaceGroup(2024872953)
                    // In this mode content holds an ImageVector or null, not a callback. The 42-size
                    // default icon is drawn only when content is null.
                    if (callback as ImageVector? == null) {
                        LayoutComposable.Image(StringResources.painterResource(R.drawable.app_logo, composer), null, m.size(42.dp), null, null, 0.0f, composer, 432)
                    }
                    composer.endReplaceGroup()
                    // A 10 dp gap separates the icon from the title, which is arg cast to String
                    // and drawn bold at 18 sp.
                    LayoutComposable.Spacer(composer, m.width(10.dp))
                    TextComposable.Text(second as String, null, 0L, ComposeNodes.sp(18), FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x30C00, 0, 131030)
                    composer.endNode()
                }
                return unit
            }

            // Icon button, only when an image is given
            else -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This mode opens no layout node of its own, and arg is the optional
                    // ImageVector.
                    val vector = second as ImageVector?
                    if (vector != null) {
                        // The SlotContent is wrapped as a remembered composable lambda, so it
                        // serves as the IconButton's content slot.
                        val icon = Composables.rememberComposableLambda(15451817, SlotContent(6, vector), composer)
                        // content is the click handler, and SlotContent with kind 6 draws the
                        // vector.
                        ButtonComposable.IconButton(callback as () -> Unit, null, false, null, icon, composer, 0x30000, 30)
                    }
                }
                // When vector is null nothing is emitted, but Unit is still returned.
                return unit
            }
        }
    }
}
