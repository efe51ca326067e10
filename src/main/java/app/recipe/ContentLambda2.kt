/*
 * Supplies one of two composable bodies for a recipe form, chosen by the variant field that each
 * constructor fixes. Variant 0 draws a submit button. Its click action wraps the Function5 handler
 * together with the four states, and the button is enabled only while the name text is not blank.
 * Variant 1 builds a scrolling column holding two text fields, a box with an outlined button and a
 * dropdown menu, a small caption and an option picker, all reading and writing the shared
 * MutableState fields. Both branches first test the caller's changed flags and skip when nothing
 * is forced or changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import layout.ComposeNodes
import layout.LayoutComposable
import material.ButtonComposable
import material.Material3
import material.TextComposable
import res.StringResources
import runtime.Composables

/**
 * Called as a two-argument lambda. p0 must be the Composer and p1 a Number carrying the changed
 * flags, and every call returns Unit.
 */
class ContentLambda2 : (Any?, Any?) -> Any? {
    /**
     * 0 selects the submit-button branch and every other value falls to the form branch; only the
     * constructors set it, to 0 or 1.
     */
    val variant: Int
    /**
     * Both branches cast its value to String, so a value of any other type throws
     * ClassCastException.
     */
    val nameState: MutableState<Any?>
    val valueState: MutableState<Any?>
    /**
     * Despite its name, the form branch reads this value as a Boolean and uses it as the dropdown
     * menu's expanded flag. The toggle action and the dismiss action both receive it.
     */
    val enabledState: MutableState<Any?>
    /**
     * This class never reads this value itself. It only passes the state on: to the submit action,
     * to the outlined button's content and to the dropdown content.
     */
    val selectedState: MutableState<Any?>
    /**
     * For variant 0 this holds a Function5. For variant 1 it holds a MutableState<Any?> whose value
     * is an IngredientSourceState.
     */
    val handler: Any

    /**
     * Form constructor: sets variant 1 and stores the option state as handler. The handler's
     * position last in the parameter list is what keeps this overload apart from the other one.
     */
    public constructor(nameState: MutableState<Any?>, valueState: MutableState<Any?>, enabledState: MutableState<Any?>, selectedState: MutableState<Any?>, handler: MutableState<Any?>) {
        variant = 1
        this.nameState = nameState
        this.valueState = valueState
        this.enabledState = enabledState
        this.selectedState = selectedState
        this.handler = handler
    }

    /**
     * Submit-button constructor: the Function5 comes first and variant is set to 0.
     */
    public constructor(handler: Function5<Any?, Any?, Any?, Any?, Any?, Any?>, nameState: MutableState<Any?>, valueState: MutableState<Any?>, enabledState: MutableState<Any?>, selectedState: MutableState<Any?>) {
        variant = 0
        this.handler = handler
        this.nameState = nameState
        this.valueState = valueState
        this.enabledState = enabledState
        this.selectedState = selectedState
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Sentinel that rememberedValue returns when a slot holds nothing yet. Every remember
        // block below compares against it.
        val empty = Composer.Empty
        val nameState = this.nameState
        val handler = this.handler
        when (variant) {
            0 -> {
                val composer = p0 as Composer
                // Skips only when the low two bits of p1 equal 2 and the composer is skipping. For
                // example, p1 = 6 gives 6 and 3 = 2 and may skip, while p1 = 3 gives 3 and forces
                // composition.
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This replace group keeps the submit action in its own slot. The action is
                    // rebuilt when composer.changed reports a handler different from the stored
                    // one, or on first composition.
                    composer.startReplaceGroup(1775603491)
                    val handlerChanged = composer.changed(handler as Function5<*, *, *, *, *, *>)
                    var submit = composer.rememberedValue()
                    if (handlerChanged || submit == empty) {
                        // Captures the handler and all four states. Only a new handler triggers a
                        // rebuild; replacing a state object does not.
                        val action = BoundCallAction(handler, this.nameState, this.valueState, this.enabledState, this.selectedState, 0)
                        composer.updateRememberedValue(action)
                        submit = action
                    }
                    val onClick = submit as () -> Unit
                    composer.endReplaceGroup()
                    // Blank means empty or whitespace only. So "" and "   " disable the button,
                    // while " a " enables it.
                    val enabled = !(nameState.value as String).isBlank()
                    ButtonDefaults
                    // The button content comes from FormSingletons.submitContent, and the colors
                    // are built from RecipeUi.primaryColor with this composer.
                    ButtonComposable.Button(onClick, null, enabled, null, ButtonComposable.buttonColors(RecipeUi.primaryColor, composer), null, null, null, FormSingletons.submitContent, composer, 805306368, 490)
                }
                return Unit
            }
            else -> {
                val composer = p0 as Composer
                // Same skip test as the submit branch: the low two bits of p1 equal 2 and the
                // composer is skipping.
                if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // Caps the column at 530 dp and makes it scroll vertically with a scroll state
                    // remembered in this composer. A taller form therefore scrolls instead of
                    // growing.
                    val columnModifier = companion.heightIn(max = 530.dp).verticalScroll(LayoutComposable.rememberScrollState(composer))
                    Arrangement.Start
                    // Stacks the children with 12 dp between them and aligns them to the start
                    // edge.
                    val columnPolicy = LayoutComposable.columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    // Materialize resolves composed modifiers against this composer before the
                    // modifier is written to the node.
                    val columnMaterialized = composer.materialize(columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emits the column node. A new node is created on insertion and the existing
                    // one is reused otherwise. Measure policy, locals, key hash and modifier are
                    // then written in that order, and everything emitted until the final endNode
                    // becomes a child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeNodes.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeNodes.set(composer, columnLocals, setLocalMap)
                    val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs,
                    // so an unchanged recomposition skips this write.
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        ComposeNodes.setCompositeKeyHash(columnKey, composer, columnKey, setCompoundKey)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeNodes.set(composer, columnMaterialized, setModifier)
                    val name = nameState.value as String
                    val fill: Modifier = Modifier.fillMaxWidth()
                    // Remembered with no key, so the StateSetter built on first composition for
                    // nameState is reused on every later recomposition.
                    composer.startReplaceGroup(1097890334)
                    var onNameChange = composer.rememberedValue()
                    if (onNameChange == empty) {
                        onNameChange = StateSetter(nameState, 12)
                        composer.updateRememberedValue(onNameChange)
                    }
                    val nameChange = onNameChange as (String) -> Unit
                    composer.endReplaceGroup()
                    // Name field: full width, its text read from nameState, labelled with
                    // FormSingletons.firstLabel.
                    Material3.OutlinedTextField(name, nameChange, fill, false, null, FormSingletons.firstLabel, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464)
                    val valueState = this.valueState
                    val value = valueState.value as String
                    composer.startReplaceGroup(1097899880)
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange == empty) {
                        onValueChange = StateSetter(valueState, 13)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val valueChange = onValueChange as (String) -> Unit
                    composer.endReplaceGroup()
                    // Second field with the same layout, bound to valueState and labelled with
                    // FormSingletons.secondLabel.
                    Material3.OutlinedTextField(value, valueChange, fill, false, null, FormSingletons.secondLabel, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464)
                    // Box node at top-start alignment with a plain Modifier. It groups the
                    // outlined button and the dropdown menu under one parent.
                    val boxPolicy = LayoutComposable.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.set(composer, boxPolicy, setMeasurePolicy)
                    ComposeNodes.set(composer, boxLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        ComposeNodes.setCompositeKeyHash(boxKey, composer, boxKey, setCompoundKey)
                    }
                    ComposeNodes.set(composer, boxMaterialized, setModifier)
                    composer.startReplaceGroup(1135540451)
                    var onToggle = composer.rememberedValue()
                    val enabledState = this.enabledState
                    if (onToggle == empty) {
                        // The toggle action and the later dismiss action both wrap enabledState.
                        // They are built with different second arguments and remembered in
                        // separate replace groups, each only once.
                        onToggle = ToggleSetAction(enabledState, 8)
                        composer.updateRememberedValue(onToggle)
                    }
                    val toggle = onToggle as () -> Unit
                    composer.endReplaceGroup()
                    val selectedState = this.selectedState
                    // The button takes the full width. Its content lambda is remembered under its
                    // own key and receives selectedState.
                    ButtonComposable.OutlinedButton(toggle, fill, false, null, null, null, null, Composables.rememberComposableLambda(-34432609, RecipeContent(1, selectedState), composer), composer,
                        805306422, 508)
                    // Reading the state here ties this scope to the flag, so a change recomposes
                    // the menu with the new expanded value.
                    val expanded = enabledState.value as Boolean
                    composer.startReplaceGroup(1135551268)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == empty) {
                        onDismiss = ToggleSetAction(enabledState, 9)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as () -> Unit
                    composer.endReplaceGroup()
                    // The menu's items come from a remembered lambda holding both selectedState
                    // and enabledState. The dismiss action is its second argument.
                    Material3.DropdownMenu(expanded, dismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        Composables.rememberComposableLambda(19639506, ScreenContentLambda(selectedState, 4, enabledState), composer), composer, 48, 2044)
                    // This closes the box. The endNode() at the end closes the column.
                    composer.endNode()
                    // Caption placed below the box, styled with bodySmall from the typography read
                    // through LocalTypography.
                    TextComposable.Text(StringResources.stringResource(2131624355, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        composer.consume(LocalTypography).bodySmall, composer, 0, 0, 65534)
                    // Only in this branch is handler a MutableState. Its value must be an
                    // IngredientSourceState, or the cast throws.
                    val optionState = handler as MutableState<Any?>
                    val option = optionState.value as IngredientSourceState
                    composer.startReplaceGroup(1097938881)
                    var onOptionChange = composer.rememberedValue()
                    if (onOptionChange == empty) {
                        onOptionChange = StateSetter(optionState, 14)
                        composer.updateRememberedValue(onOptionChange)
                    }
                    val optionChange = onOptionChange as (IngredientSourceState) -> Unit
                    composer.endReplaceGroup()
                    // The picker gets the current option and a setter bound to the option state
                    // that is remembered once.
                    OptionPicker.show(option, optionChange, composer, 48)
                    // Closes the column node opened at the top of this branch.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
