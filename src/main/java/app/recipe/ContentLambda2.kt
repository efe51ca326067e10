package app.recipe

import androidx.compose.foundation.layout.FillElement

/**
 * The variant, fixed by which constructor ran, decides whether invoke draws the submit button (0)
 * or the form body (1).
 */
class ContentLambda2 : (Any?, Any?) -> Any? {
    val variant: Int
    val nameState: O.Z_2
    val valueState: O.Z_2
    val enabledState: O.Z_2
    val selectedState: O.Z_2
    /**
     * For variant 0 this holds a y3.h_2. For variant 1 it holds an O.Z_2 whose value is a
     * FormOption.
     */
    val handler: Any

    public constructor(nameState: O.Z_2, valueState: O.Z_2, enabledState: O.Z_2, selectedState: O.Z_2, handler: O.Z_2) {
        variant = 1
        this.nameState = nameState
        this.valueState = valueState
        this.enabledState = enabledState
        this.selectedState = selectedState
        this.handler = handler
    }

    public constructor(handler: y3.h_2, nameState: O.Z_2, valueState: O.Z_2, enabledState: O.Z_2, selectedState: O.Z_2) {
        variant = 0
        this.handler = handler
        this.nameState = nameState
        this.valueState = valueState
        this.enabledState = enabledState
        this.selectedState = selectedState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val empty = O.l_2.a
        val nameState = this.nameState
        val handler = this.handler
        when (variant) {
            0 -> {
                val composer = p0 as O.p_2
                // The second argument carries change flags. A value of 2 in the low bits means
                // nothing changed, and the composer may then skip.
                if (((p1 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(1775603491)
                    val handlerChanged = composer.f(handler as y3.h_2)
                    var submit = composer.G()
                    // The submit action is rebuilt only when the handler changes. It captures the
                    // state objects, not their values, so it reads the values current at click
                    // time.
                    if (handlerChanged || submit == empty) {
                        val action = SubmitAction(handler, this.nameState, this.valueState, this.enabledState, this.selectedState, 0)
                        composer.a0(action)
                        submit = action
                    }
                    val onClick = submit as () -> Unit
                    composer.p(false)
                    // Reading nameState here recomposes the button whenever the name changes.
                    val enabled = !H3.h_2.D0(nameState.value as String)
                    L.z_2.a
                    L.N0_2.b(onClick, null, enabled, null, L.z_2.a(ButtonTokens.standard, composer), null, null, null, FormSingletons.submitContent, composer, 805306368, 490)
                }
                return Unit
            }
            else -> {
                val composer = p0 as O.p_2
                if (((p1 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val companion = a0.m_2.a
                    // This runs only for variant 1.
                    val columnModifier = D2.b_2.l(androidx.compose.foundation.layout.c_2.e(companion, 0.0f, 530, 1), D2.b_2.k(composer))
                    x.j_2.a
                    // The column spaces its children 12 apart.
                    val columnPolicy = x.t_2.a(x.g_2(12), a0.b_2.n, composer, 6)
                    val columnKey = composer.P_3
                    val columnLocals = composer.m()
                    val columnMaterialized = a0.a_2.c(composer, columnModifier)
                    val constructor = z0.j_2.b
                    composer.U()
                    if (composer.O_3) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = z0.j_2.f
                    O.d_2.O(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = z0.j_2.e
                    O.d_2.O(composer, columnLocals, setLocalMap)
                    val setCompoundKey = z0.j_2.g
                    if (composer.O_3 || composer.G() != columnKey) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(columnKey, composer, columnKey, setCompoundKey)
                    }
                    val setModifier = z0.j_2.d
                    O.d_2.O(composer, columnMaterialized, setModifier)
                    val name = nameState.value as String
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                    composer.Q(1097890334)
                    var onNameChange = composer.G()
                    // These setters are created once per slot and never re-keyed. The captured
                    // states must stay the same objects for as long as this slot exists.
                    if (onNameChange == empty) {
                        onNameChange = StateSetter(nameState, 12)
                        composer.a0(onNameChange)
                    }
                    val nameChange = onNameChange as (String) -> Unit
                    composer.p(false)
                    L.N1_2.a(name, nameChange, fill, false, null, FormSingletons.firstLabel, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464)
                    val valueState = this.valueState
                    val value = valueState.value as String
                    composer.Q(1097899880)
                    var onValueChange = composer.G()
                    if (onValueChange == empty) {
                        onValueChange = StateSetter(valueState, 13)
                        composer.a0(onValueChange)
                    }
                    val valueChange = onValueChange as (String) -> Unit
                    composer.p(false)
                    L.N1_2.a(value, valueChange, fill, false, null, FormSingletons.secondLabel, null, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 1573296, 12582912, 8257464)
                    val boxPolicy = x.o_2.e(a0.b_2.b, false)
                    val boxKey = composer.P_3
                    val boxLocals = composer.m()
                    val boxMaterialized = a0.a_2.c(composer, companion)
                    composer.U()
                    if (composer.O_3) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    O.d_2.O(composer, boxPolicy, setMeasurePolicy)
                    O.d_2.O(composer, boxLocals, setLocalMap)
                    // The same constructor and setters serve the inner box, and its compound key
                    // is likewise written only on insert or change.
                    if (composer.O_3 || composer.G() != boxKey) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(boxKey, composer, boxKey, setCompoundKey)
                    }
                    O.d_2.O(composer, boxMaterialized, setModifier)
                    composer.Q(1135540451)
                    var onToggle = composer.G()
                    val enabledState = this.enabledState
                    if (onToggle == empty) {
                        // The toggle and the dismiss both act on enabledState, with different
                        // codes. The menu opens when enabledState is true.
                        onToggle = StateToggle(enabledState, 8)
                        composer.a0(onToggle)
                    }
                    val toggle = onToggle as () -> Unit
                    composer.p(false)
                    val selectedState = this.selectedState
                    L.N0_2.i(toggle, fill, false, null, null, null, null, W.b_2.b(-34432609, SelectionContent(1, selectedState), composer), composer,
                        805306422, 508)
                    val expanded = enabledState.value as Boolean
                    composer.Q(1135551268)
                    var onDismiss = composer.G()
                    if (onDismiss == empty) {
                        onDismiss = StateToggle(enabledState, 9)
                        composer.a0(onDismiss)
                    }
                    val dismiss = onDismiss as () -> Unit
                    composer.p(false)
                    L.n_2.a(expanded, dismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                        W.b_2.b(19639506, MenuContent(selectedState, 4, enabledState), composer), composer, 48, 2044)
                    // This closes the box. The p(true) at the end closes the column.
                    composer.p(true)
                    L.j3.b(r0.c_2.J(2131624355, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(L.n3_2.a) as L.m3_2).l, composer, 0, 0, 65534)
                    // In this variant the handler is always the option state.
                    val optionState = handler as O.Z_2
                    val option = optionState.value as FormOption
                    composer.Q(1097938881)
                    var onOptionChange = composer.G()
                    if (onOptionChange == empty) {
                        onOptionChange = StateSetter(optionState, 14)
                        composer.a0(onOptionChange)
                    }
                    val optionChange = onOptionChange as (FormOption) -> Unit
                    composer.p(false)
                    OptionPicker.show(option, optionChange, composer, 48)
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
