@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.LocalColorScheme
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
class ScreenContent(private val adStore: AdChoiceStore, private val recipeOpen: Boolean, private val disabled: Boolean, private val screen: MutableState<RecipeScreen>, private val adChoiceOpen: MutableState<Boolean>, private val addProductOpen: MutableState<Boolean>, private val signInOpen: MutableState<Boolean>, private val settingsSheetOpen: MutableState<Boolean>, private val pendingFlag: MutableState<Boolean>, private val updateStatus: MutableState<UpdateStatus>, private val viewModel: RecipeViewModel) : (Any?, Any?) -> Any? {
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
            val materializedModifier = composer.materialize(modifier)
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
            // The effect is active only while no overlay or flag is in the way and the update check found nothing.
            UiUtils.ChoiceLifecycleEffect(adStore.choice.value,
                (recipeOpen || screen.value != RecipeScreen.ABOUT) &&
                    !adChoiceOpen.value &&
                    !addProductOpen.value &&
                    !signInOpen.value &&
                    !settingsSheetOpen.value &&
                    !pendingFlag.value && !disabled &&
                    updateStatus.value == UpdateStatus.None,
                composer, 0)
            // Each replace group is closed by the endReplaceGroup after its block, even when the
            // block is skipped. Keep these pairs balanced.
            composer.startReplaceGroup(-460976620)
            if (!recipeOpen) {
                // Runs only while no recipe is open, the same case in which the ABOUT screen blocks
                // the effect above.
                Material3.NavigationBar(null, composer.consume(LocalColorScheme).surface.value.toLong(), 0L, 0f, null,
                    Composables.rememberComposableLambda(2071448943, ScreenContentLambda(screen, 8, viewModel), composer), composer, 196608)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-460958131)
            if (recipeOpen) {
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
