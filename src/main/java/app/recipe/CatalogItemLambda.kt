/*
 * Draws one control of the settings form per kind, reading current values from state and sending
 * edits through onChange. Kinds 0 to 4, kind 7 and the else kind each remember a ValueForwarder
 * built from onChange and a distinct number. They pass it to a text input, option picker, count
 * picker, outlined text field or switch. Kind 5 draws a filter chip per restriction. Kind 6 draws
 * a bold heading above a FlowRow whose content is a new CatalogItemLambda of kind 5, so those
 * chips wrap under the heading. The else kind emits its own row node and puts a switch and a short
 * label in it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)

package app.recipe

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import layout.ComposeNodes
import layout.LayoutComposable
import material.Material3
import material.TextComposable
import res.StringResources
import runtime.Composables

// Items of the generator settings form; kind selects the item.
internal class CatalogItemLambda(
    private val state: GeneratorSettings,
    private val onChange: Function1<Any?, Any?>,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Every branch runs its body unless changed and 0x11 equals 16 while composer.skipping is true, in
     * which case only composer.skipToGroupEnd() runs. With 0x11 = 17, changed = 16 can skip, while changed = 17
     * or 0 always runs the body. Any kind not from 0 to 7 takes the else branch.
     */
    override fun invoke(
        itemScope: Any?,
        composer: Composer,
        changed: Int
    ) {
        // Every kind except 6 ends with an explicit return of Unit. Kind 6 ends on a bare Unit
        // expression and falls through to the end of invoke, which has the same effect.
        when (kind) {
            0 -> {
                if (changed and 0x11 != 16 || !composer.skipping) {
                    val inputText = state.categoryCode
                    // Callback kept in the composition, rebuilt when onChange changes.
                    composer.startReplaceGroup(-789192919)
                    // The ValueForwarder is rebuilt only when composer.changed(onChange) is true or
                    // the stored slot still holds Composer.Empty. Otherwise the earlier instance is
                    // reused. Each field passes its own kind number, from 2 to 8.
                    val invalid = composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueForwarder(onChange, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    // This call pairs with composer.startReplaceGroup above, and both run on the rebuild path and
                    // the reuse path alike.
                    composer.endReplaceGroup()
                    // The text input gets state.categoryCode exactly as stored, since nothing here
                    // trims or checks it.
                    TextInputSection.render(
                        inputText,
                        onValueChange,
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                if (changed and 0x11 != 16 || !composer.skipping) {
                    val label = StringResources.stringResource(2131624228, composer)
                    // The option texts are fixed strings in code, while the label comes from a
                    // string resource. state.meal is passed as the current choice without checking
                    // that it is one of these options.
                    val options = listOf(
                        "Завтрак",
                        "Обед",
                        "Ужин",
                        "Перекус",
                        "Десерт"
                    )
                    val mealType = state.meal
                    // Every branch opens its replace group with its own fixed key, so the
                    // remembered slots of different kinds sit under different group keys.
                    composer.startReplaceGroup(-789186450)
                    val invalid = composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueForwarder(onChange, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // Kinds 1 and 4 pass null in the fourth slot, where kind 3 passes a label
                    // function. The trailing 48 and 8 are passed as given; kind 3 passes 48 and 0
                    // instead.
                    SettingControls.optionPicker(
                        label,
                        options,
                        mealType,
                        null,
                        onValueChange,
                        composer,
                        48,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                if (changed and 0x11 != 16 || !composer.skipping) {
                    val label = StringResources.stringResource(2131624269, composer)
                    val servings = state.servings
                    // The count picker gets the inclusive range 1 to 12 beside state.servings.
                    // Nothing here clamps servings, so a value outside that range reaches the
                    // picker unchanged.
                    val range = IntRange(1, 12)
                    composer.startReplaceGroup(-789180274)
                    val invalid = composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueForwarder(onChange, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    SettingControls.countPicker(
                        label,
                        servings,
                        range,
                        onValueChange,
                        composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                if (changed and 0x11 != 16 || !composer.skipping) {
                    val label = StringResources.stringResource(2131624227, composer)
                    val options = listOf(
                        "20",
                        "30",
                        "45",
                        "60",
                        "90",
                        "120"
                    )
                    // maxTime is turned into text so it can be set against the string options. A
                    // maxTime of 45 gives "45", the same text as the third option, while 50 gives
                    // text equal to none of the six.
                    val cookingTime = state.maxTime.toString()
                    // ScreenLambdas.timeOptionLabel goes into the slot where kinds 1 and 4 pass
                    // null, so among these pickers only this one gets a label function for its
                    // options.
                    val optionLabel = ScreenLambdas.timeOptionLabel
                    composer.startReplaceGroup(-789168107)
                    val invalid = composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueForwarder(onChange, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    SettingControls.optionPicker(
                        label,
                        options,
                        cookingTime,
                        optionLabel,
                        onValueChange,
                        composer,
                        48,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                if (changed and 0x11 != 16 || !composer.skipping) {
                    val label = StringResources.stringResource(2131624275, composer)
                    val options = listOf(
                        "Начинающий",
                        "Обычный",
                        "Опытный"
                    )
                    // As with the meal picker, state.skill is passed as the current choice with no
                    // check against the three fixed options.
                    val skillLevel = state.skill
                    composer.startReplaceGroup(-789161201)
                    val invalid = composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueForwarder(onChange, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    SettingControls.optionPicker(
                        label,
                        options,
                        skillLevel,
                        null,
                        onValueChange,
                        composer,
                        48,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                if (changed and 0x11 != 16 || !composer.skipping) {
                    // The restriction list is built anew on each run of this body, and chips are
                    // emitted in its order, so they appear in the order written here.
                    listOf(
                        "Без мяса",
                        "Без рыбы",
                        "Без молочного",
                        "Без глютена",
                        "Без яиц",
                        "Низкокалорийное",
                        "Для ребёнка",
                        "Без жарки"
                    ).forEach { diet ->
                        val selected = state.restrictions.contains(diet)
                        // This group is opened once per chip inside the loop, so each of the eight
                        // chips keeps its own callback. The key covers both onChange and diet, so
                        // the callback is rebuilt when either one changes. A chip is selected only
                        // on an exact string match in state.restrictions.
                        composer.startReplaceGroup(-724456767)
                        // The plain or does not short-circuit, so both composer.changed calls run
                        // on every pass. Each one records its argument, which keeps the number of
                        // slots used in this group the same every time.
                        val invalid = composer.changed(onChange) or composer.changed(diet)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === Composer.Empty) {
                            // The chip's click handler is built from 2, the diet text and
                            // onChange. No selection state is kept here, because selected is read
                            // again from state.restrictions on each pass.
                            remembered = MessageCallbackLambda(2, diet, onChange)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<Any?>
                        composer.endReplaceGroup()
                        // Each chip's label is a composable lambda remembered under one fixed key
                        // and built from ScreenLabelLambda with the diet text and 7. selected and
                        // onClick come from this loop iteration.
                        Material3.FilterChip(
                            selected,
                            onClick,
                            Composables.rememberComposableLambda(
                                1556642079,
                                ScreenLabelLambda(diet, 7),
                                composer
                            ),
                            null,
                            false, null, null, null, null,
                            composer,
                            384,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // Kind 6 uses an early return instead of an if-else block, but the skip rule from
                // the doc comment is the same.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The heading comes from a string resource and is drawn in bold. The other
                // positional arguments and flag integers are passed as given.
                TextComposable.Text(
                    StringResources.stringResource(
                        2131624259,
                        composer
                    ),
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
                Arrangement
                // Both arrangements space items 7 dp apart, along a line and between lines. A new
                // CatalogItemLambda of kind 5 is made on each pass with this state and onChange,
                // and in this class kind 5 is created only here. Its chips therefore become the
                // FlowRow's wrapping content.
                LayoutComposable.FlowRow(
                    null,
                    Arrangement.spacedBy(7.dp),
                    Arrangement.spacedBy(7.dp),
                    0,
                    0,
                    null,
                    Composables.rememberComposableLambda(
                        1097995874,
                        CatalogItemLambda(state, onChange, 5),
                        composer
                    ),
                    composer,
                    1573296,
                )
                Unit
            }

            7 -> {
                if (changed and 0x11 != 16 || !composer.skipping) {
                    val notes = state.notes
                    // The notes field spans the full width. Its value is state.notes, and each
                    // edit goes through the forwarder remembered just below.
                    val fillModifier: Modifier = Modifier.fillMaxWidth()
                    composer.startReplaceGroup(-789120555)
                    val invalid = composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueForwarder(onChange, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // ScreenLambdas.notesLabel is cast to a raw Function2 to fill the label slot.
                    // The integer arguments, including 3, are passed as given.
                    Material3.OutlinedTextField(
                        notes,
                        onValueChange,
                        fillModifier,
                        false,
                        null,
                        ScreenLambdas.notesLabel as Function2<*, *, *>,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        0,
                        3,
                        null,
                        null,
                        composer,
                        1573248,
                        805306368,
                        7864248,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                if (changed and 0x11 != 16 || !composer.skipping) {
                    // The else kind builds its row directly. The measure policy places children
                    // from the start and centers them vertically. The key hash, composition locals
                    // and materialized modifier are all read before the node is opened.
                    val alignment = Alignment.CenterVertically
                    val modifier = Modifier
                    val measurePolicy =
                        LayoutComposable.rowMeasurePolicy(
                            Arrangement.Start,
                            alignment,
                            composer, 48,
                        )
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val compositionLocalMap =
                        composer.currentCompositionLocalMap
                    // materialize resolves the plain Modifier against this composer, giving the
                    // value that SetModifier writes further down.
                    val composeModifier =
                        composer.materialize(modifier)
                    // Emits the row layout node and applies its measure policy, locals and modifier.
                    val nodeFactory = ComposeUiNode.Constructor
                    // Everything from composer.startReusableNode() to composer.endNode() below is emitted into the
                    // row node. The ComposeNodes.set calls run in this order: measure policy, locals, key
                    // hash, then modifier.
                    composer.startReusableNode()
                    // composer.inserting decides between composer.createNode(nodeFactory) and composer.useNode(). The
                    // key hash below is also written while inserting.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        // On later passes the node already in place is kept, and the setters below
                        // update it in place rather than replacing it.
                        composer.useNode()
                    }
                    ComposeNodes.set(
                        composer,
                        measurePolicy,
                        ComposeUiNode.SetMeasurePolicy
                    )
                    ComposeNodes.set(
                        composer,
                        compositionLocalMap,
                        ComposeUiNode.SetResolvedCompositionLocals
                    )
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written only while inserting or the stored value differs from
                    // currentCompositeKeyHash, so an unchanged hash causes no write.
                    if (composer.inserting ||
                        composer.rememberedValue() != currentCompositeKeyHash
                    ) {
                        ComposeNodes.setCompositeKeyHash(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    ComposeNodes.set(
                        composer,
                        composeModifier,
                        ComposeUiNode.SetModifier
                    )
                    // The switch reflects state.pantryBasics. Its forwarder sits in a replace
                    // group whose key differs from those of the form branches above.
                    val checked = state.pantryBasics
                    composer.startReplaceGroup(-1325837295)
                    val invalid = composer.changed(onChange)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ValueForwarder(onChange, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val onCheckedChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    Material3.Switch(
                        checked,
                        onCheckedChange,
                        null,
                        false,
                        null,
                        composer, 0,
                    )
                    // The switch label is drawn at 13 sp from a string resource. It is emitted
                    // after the switch, so it follows the switch in the start-aligned row.
                    TextComposable.Text(
                        StringResources.stringResource(
                            2131624240,
                            composer,
                        ),
                        null,
                        0L,
                        ComposeNodes.sp(13),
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
                        3072,
                        0,
                        131062,
                    )
                    // This call must stay after the text and pair with composer.startReusableNode(), so that the
                    // switch and the label both sit inside the row.
                    composer.endNode()
                    Unit
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
