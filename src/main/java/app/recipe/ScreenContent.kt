@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import layout.ComposeNodes
import layout.LayoutComposable
import layout.Insets
import material.Material3
import runtime.Composables

/**
 * o must be a Composer and p1 a Number, otherwise the casts in invoke throw ClassCastException.
 */
class ScreenContent(private val stateHolder: AdChoiceStore, private val compact: Boolean, private val disabled: Boolean, private val screen: MutableState<RecipeScreen>, private val loadingFlag: MutableState<Boolean>, private val errorFlag: MutableState<Boolean>, private val dialogFlag: MutableState<Boolean>, private val sheetFlag: MutableState<Boolean>, private val pendingFlag: MutableState<Boolean>, private val selection: MutableState<UpdateStatus>, private val actions: RecipeViewModel) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, p1: Any?): Any? {
        val composer = o as Composer
        // The body is skipped only when the low two bits of p1 equal 2 and composer.skipping is
        // also true.
        if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val measurePolicy = LayoutComposable.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposeNodes.materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeNodes.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeNodes.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // setCompositeKeyHash is applied only while inserting or when the remembered value
            // differs from compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodes.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeNodes.set(composer, materializedModifier, ComposeUiNode.SetModifier)
            // The effect is active only while no overlay, flag or selection is in the way.
            UiUtils.ChoiceLifecycleEffect(stateHolder.choice.value,
                (compact || screen.value != RecipeScreen.ABOUT) &&
                    !loadingFlag.value &&
                    !errorFlag.value &&
                    !dialogFlag.value &&
                    !sheetFlag.value &&
                    !pendingFlag.value && !disabled &&
                    selection.value == UpdateStatus.None,
                composer, 0)
            // Each replace group is closed by the endReplaceGroup after its block, even when the
            // block is skipped. Keep these pairs balanced.
            composer.startReplaceGroup(-460976620)
            if (!compact) {
                // Runs only outside compact mode, the same mode in which the ABOUT screen blocks
                // the effect above.
                Material3.NavigationBar(null, (composer.consume(Material3.LocalColorScheme) as ColorScheme).surface.value.toLong(), 0L, 0f, null,
                    Composables.rememberComposableLambda(2071448943, ScreenContentLambda(screen, 8, actions), composer), composer, 196608)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-460958131)
            if (compact) {
                val insets = Insets.navigationBars(composer)
                LayoutComposable.Spacer(composer, Modifier.windowInsetsBottomHeight(insets))
            }
            composer.endReplaceGroup()
            // endNode follows both closed conditional blocks, in both layout modes.
            composer.endNode()
        }
        return Unit
    }
}
