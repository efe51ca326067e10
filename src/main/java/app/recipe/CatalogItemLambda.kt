package app.recipe

import androidx.compose.foundation.layout.FillElement

// Items of the generator settings form; kind selects the item.
internal class CatalogItemLambda(
    private val state: GeneratorSettings,
    private val onChange: Function1<Any?, Any?>,
    private val kind: Int,
) : Function3<Any?, O.p_2, Int, Unit> {
    /**
     * Every branch runs its body unless changed and 0x11 equals 16 while composer.x() is true, in
     * which case only composer.L() runs. With 0x11 = 17, changed = 16 can skip, while changed = 17
     * or 0 always runs the body. Any kind not from 0 to 7 takes the else branch.
     */
    override fun invoke(
        itemScope: Any?,
        composer: O.p_2,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                if (changed and 0x11 != 16 || !composer.x()) {
                    val inputText = state.inputText
                    // Callback kept in the composition, rebuilt when onChange changes.
                    composer.Q(-789192919)
                    // The SettingChangeLambda is rebuilt only when composer.f(onChange) is true or
                    // the stored slot still holds O.l_2.a. Otherwise the earlier instance is
                    // reused. Each field passes its own kind number, from 2 to 8.
                    val invalid = composer.f(onChange)
                    var remembered = composer.G()
                    if (invalid || remembered === O.l_2.a) {
                        remembered = SettingChangeLambda(onChange, 2)
                        composer.a0(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    // This call pairs with composer.Q above, and both run on the rebuild path and
                    // the reuse path alike.
                    composer.p(false)
                    TextInputSection.render(
                        inputText,
                        onValueChange,
                        composer, 0
                    )
                } else {
                    composer.L()
                }
                return Unit
            }

            1 -> {
                if (changed and 0x11 != 16 || !composer.x()) {
                    val label = r0.c_2.J(2131624228, composer)
                    val options = listOf(
                        "Завтрак",
                        "Обед",
                        "Ужин",
                        "Перекус",
                        "Десерт"
                    )
                    val mealType = state.mealType
                    composer.Q(-789186450)
                    val invalid = composer.f(onChange)
                    var remembered = composer.G()
                    if (invalid || remembered === O.l_2.a) {
                        remembered = SettingChangeLambda(onChange, 3)
                        composer.a0(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.p(false)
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
                    composer.L()
                }
                return Unit
            }

            2 -> {
                if (changed and 0x11 != 16 || !composer.x()) {
                    val label = r0.c_2.J(2131624269, composer)
                    val servings = state.servings
                    // servings is passed as stored; nothing here checks it against range.
                    val range = E3.i(1, 12, 1)
                    composer.Q(-789180274)
                    val invalid = composer.f(onChange)
                    var remembered = composer.G()
                    if (invalid || remembered === O.l_2.a) {
                        remembered = SettingChangeLambda(onChange, 4)
                        composer.a0(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.p(false)
                    SettingControls.countPicker(
                        label,
                        servings,
                        range,
                        onValueChange,
                        composer, 0,
                    )
                } else {
                    composer.L()
                }
                return Unit
            }

            3 -> {
                if (changed and 0x11 != 16 || !composer.x()) {
                    val label = r0.c_2.J(2131624227, composer)
                    val options = listOf(
                        "20",
                        "30",
                        "45",
                        "60",
                        "90",
                        "120"
                    )
                    // The minutes are turned into text so they can sit beside the string options.
                    // 45 gives "45", the third entry, while 25 gives a string that is not in the
                    // list.
                    val cookingTime = state.cookingTimeMinutes.toString()
                    // Only this picker passes a label function; kinds 1 and 4 pass null in that
                    // slot.
                    val optionLabel = ScreenLambdas.timeOptionLabel
                    composer.Q(-789168107)
                    val invalid = composer.f(onChange)
                    var remembered = composer.G()
                    if (invalid || remembered === O.l_2.a) {
                        remembered = SettingChangeLambda(onChange, 5)
                        composer.a0(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.p(false)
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
                    composer.L()
                }
                return Unit
            }

            4 -> {
                if (changed and 0x11 != 16 || !composer.x()) {
                    val label = r0.c_2.J(2131624275, composer)
                    val options = listOf(
                        "Начинающий",
                        "Обычный",
                        "Опытный"
                    )
                    val skillLevel = state.skillLevel
                    composer.Q(-789161201)
                    val invalid = composer.f(onChange)
                    var remembered = composer.G()
                    if (invalid || remembered === O.l_2.a) {
                        remembered = SettingChangeLambda(onChange, 6)
                        composer.a0(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.p(false)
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
                    composer.L()
                }
                return Unit
            }

            5 -> {
                if (changed and 0x11 != 16 || !composer.x()) {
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
                        val selected = state.dietaryRestrictions.contains(diet)
                        // This group is opened once per chip inside the loop, so each of the eight
                        // chips keeps its own callback. The key covers both onChange and diet, so
                        // the callback is rebuilt when either one changes. A chip is selected only
                        // on an exact string match in state.dietaryRestrictions.
                        composer.Q(-724456767)
                        val invalid = composer.f(onChange) or composer.f(diet)
                        var remembered = composer.G()
                        if (invalid || remembered === O.l_2.a) {
                            // The callback captures this chip's diet string together with
                            // onChange.
                            remembered = MessageCallbackLambda(2, diet, onChange)
                            composer.a0(remembered)
                        }
                        val onClick = remembered as Function0<Any?>
                        composer.p(false)
                        L.d0_2.a(
                            selected,
                            onClick,
                            W.b_2.b(
                                1556642079,
                                ScreenLambda(diet, 7),
                                composer
                            ),
                            null,
                            false, null, null, null, null,
                            composer,
                            384,
                        )
                    }
                } else {
                    composer.L()
                }
                return Unit
            }

            6 -> {
                // This branch tests the skip condition first and returns early. It differs from
                // the other branches only in form.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                    return Unit
                }
                L.j3.b(
                    r0.c_2.J(
                        2131624259,
                        composer
                    ),
                    null,
                    0L,
                    0L,
                    N0.k_2.g,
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
                x.j_2.a
                // The content is this same class with kind 5, so the diet chips are built inside
                // this block with both spacings set to 7f.
                x.J.a(
                    null,
                    x.g_2(7f),
                    x.g_2(7f),
                    0,
                    0,
                    null,
                    W.b_2.b(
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
                if (changed and 0x11 != 16 || !composer.x()) {
                    val notes = state.notes
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                    composer.Q(-789120555)
                    val invalid = composer.f(onChange)
                    var remembered = composer.G()
                    if (invalid || remembered === O.l_2.a) {
                        remembered = SettingChangeLambda(onChange, 7)
                        composer.a0(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.p(false)
                    L.N1_2.a(
                        notes,
                        onValueChange,
                        fillModifier,
                        false,
                        null,
                        ThemeTokens.notesLabel,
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
                    composer.L()
                }
                return Unit
            }

            else -> {
                if (changed and 0x11 != 16 || !composer.x()) {
                    val alignment = a0.b_2.l
                    val modifier = a0.m_2.a
                    val measurePolicy =
                        x.f0_2.b(
                            x.j_2.a,
                            alignment,
                            composer, 48,
                        )
                    val currentCompositeKeyHash = composer.P_3
                    val compositionLocalMap =
                        composer.m()
                    val composeModifier =
                        a0.a_2.c(composer, modifier)
                    // Emits the row layout node and applies its measure policy, locals and modifier.
                    val nodeFactory = z0.j_2.b
                    // Everything from composer.U() to composer.p(true) below is emitted into the
                    // row node. The O.d_2.O calls run in this order: measure policy, locals, key
                    // hash, then modifier.
                    composer.U()
                    // composer.O_3 decides between composer.l(nodeFactory) and composer.d0(). The
                    // key hash below is also written when O_3 is true.
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    O.d_2.O(
                        composer,
                        measurePolicy,
                        z0.j_2.f
                    )
                    O.d_2.O(
                        composer,
                        compositionLocalMap,
                        z0.j_2.e
                    )
                    val setCompositeKeyHash = z0.j_2.g
                    // The hash is written only when O_3 is set or the stored value differs from
                    // currentCompositeKeyHash, so an unchanged hash causes no write.
                    if (composer.O_3 ||
                        composer.G() != currentCompositeKeyHash
                    ) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(
                            currentCompositeKeyHash,
                            composer,
                            currentCompositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    O.d_2.O(
                        composer,
                        composeModifier,
                        z0.j_2.d
                    )
                    val checked = state.toggleEnabled
                    composer.Q(-1325837295)
                    val invalid = composer.f(onChange)
                    var remembered = composer.G()
                    if (invalid || remembered === O.l_2.a) {
                        remembered = SettingChangeLambda(onChange, 8)
                        composer.a0(remembered)
                    }
                    val onCheckedChange = remembered as Function1<Any?, Any?>
                    composer.p(false)
                    L.V_2.a(
                        checked,
                        onCheckedChange,
                        null,
                        false,
                        null,
                        composer, 0,
                    )
                    L.j3.b(
                        r0.c_2.J(
                            2131624240,
                            composer,
                        ),
                        null,
                        0L,
                        w2.a_2.K(13),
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
                    // This call must stay after the text and pair with composer.U(), so that the
                    // switch and the label both sit inside the row.
                    composer.p(true)
                    Unit
                } else {
                    composer.L()
                }
                return Unit
            }
        }
    }
}
