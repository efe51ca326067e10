@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.recipe

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.recipe.ui.showRecipeForm
import state.StateUpdater

import java.util.Locale

/**
 * Composable content lambdas shared by several screens; [caseIndex] selects the one that runs
 * and decides what [content], [extra] and [callback] hold.
 */
class ScreenSectionRenderer(
    @JvmField val content: Any?,
    @JvmField val extra: Any?,
    @JvmField val callback: Any?,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * This form fixes caseIndex to 1 and takes callback before extra, then swaps them into the
     * primary constructor's order. Its typed parameters guarantee that case 1's casts of extra and
     * callback succeed for instances built this way.
     */
    constructor(content: List<*>, callback: Function1<*, *>, extra: O.Z_2) : this(content, extra, callback, 1)

    /**
     * Every branch casts ph to O.p_2 and mph to Number, and other types throw ClassCastException.
     * Each branch also casts content, extra and callback its own way, so those fields must match
     * what the chosen caseIndex expects. Any caseIndex outside 0 to 7, including a negative one,
     * falls to the last branch. The result is always Unit.
     */
    override fun invoke(prd: Any?, ph: Any?, mph: Any?): Any? {
        // Read once before the branch so that cases 1 and 5 can compare a read value against this
        // same object by identity.
        val emptyValue = O.l_2.a
        val baseModifier = a0.m_2.a
        when (caseIndex) {
            0 -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                // The mask 0x11 keeps bits 0 and 4, and the test is true only when bit 4 is set
                // and bit 0 is clear. For example, 16 and 18 pass, while 17, 1 and 0 do not. Only
                // then is p_.x() consulted and p_.L() run in place of the content. Every other
                // branch repeats this same test.
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else {
                    showRecipeForm(
                        content as RecipeFormState,
                        extra as LocaleController,
                        callback as (Any?) -> Unit,
                        p_,
                        8,
                    )
                }
            }
            // content is a list of String pairs, extra an O.Z_2 and callback a one-argument
            // function. The secondary constructor builds this layout.
            1 -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else {
                    // Each element must be a Pair of two Strings, or the casts below throw
                    // ClassCastException. An empty list emits nothing.
                    for ((tag, textKey) in content as List<Pair<*, *>>) {
                        tag as String
                        textKey as String
                        val icon = W.b_2.b(231753525, LabelText(textKey, 2), p_)
                        // This p_.Q call is closed by the p_.p(false) once the click object is
                        // settled. Keep the two together so that every loop iteration stays
                        // balanced.
                        p_.Q(-487450736)
                        val onSelect = callback as (Any?) -> Unit
                        val keyInvalidOnRecomposeOnly = p_.f(onSelect) or p_.f(tag)
                        var o4 = p_.G()
                        // A new MenuItemClick is built and stored with p_.a0 only when a check on
                        // onSelect or tag reports true, or when the value read is the emptyValue
                        // object. Otherwise the earlier instance is reused, so its identity holds
                        // across calls with unchanged inputs.
                        if (keyInvalidOnRecomposeOnly || o4 === emptyValue) {
                            o4 = MenuItemClick(onSelect, tag, extra as O.Z_2, 0)
                            p_.a0(o4)
                        }
                        val onDismiss = o4 as () -> Unit
                        p_.p(false)
                        L.n_2.b(
                            icon,
                            onDismiss,
                            null,
                            false,
                            null,
                            null,
                            p_,
                            6,
                        )
                    }
                }
            }
            // content is a List, extra a Set, and callback the click action.
            2 -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else {
                    // Both collections must be non-empty for true. Because && short-circuits, an
                    // empty content list means extra is never cast at all.
                    val enabled = (content as List<*>).isNotEmpty() && (extra as Set<*>).isNotEmpty()
                    val modifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.a,
                        64f,
                    )
                    val shape = C.e_2.a(18)
                    val colors = L.z_2.a(RecipeUi.primaryColor, p_)
                    L.N0_2.b(
                        callback as () -> Unit,
                        modifier,
                        enabled,
                        shape,
                        colors,
                        null,
                        null,
                        null,
                        RecipeComposables.submitButtonContent,
                        p_,
                        805306416,
                        480,
                    )
                }
            }
            // content is cast to n0.g_2 and drawn first. extra is the title String and callback
            // the category String shown below it in the secondary color.
            3 -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.h(baseModifier, 17f)
                    val centerVertically = a0.b_2.k
                    val rowPolicy = x.f0_2.b(x.j_2.a, centerVertically, p_, 48)
                    val compoundKey = p_.P_3
                    val localMap = p_.m()
                    val apply = a0.a_2.c(p_, modifier)
                    val constructor = z0.j_2.b
                    // This p_.U() opens the outer node, and the second p_.U() below nests inside
                    // it. The two p_.p(true) calls at the end close them, innermost first.
                    p_.U()
                    if (p_.O_3) {
                        p_.l(constructor)
                    } else {
                        p_.d0()
                    }
                    val setMeasurePolicy = z0.j_2.f
                    O.d_2.O(p_, rowPolicy, setMeasurePolicy)
                    val setLocalMap = z0.j_2.e
                    O.d_2.O(p_, localMap, setLocalMap)
                    val setCompoundKey = z0.j_2.g
                    if (p_.O_3 || p_.G() != compoundKey) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey, p_, compoundKey, setCompoundKey)
                    }
                    val setModifier = z0.j_2.d
                    O.d_2.O(p_, apply, setModifier)
                    L.E0_2.a(content as n0.g_2, null, null, RecipeUi.primaryColor, p_, 3120, 4)
                    x.b_2.b(
                        p_,
                        androidx.compose.foundation.layout.c_2.l(baseModifier, 12f),
                    )
                    val horizontalArrangement = x.t_2.a(x.j_2.c, a0.b_2.n, p_, 0)
                    val compoundKey2 = p_.P_3
                    val localMap2 = p_.m()
                    val rememberedModifier = a0.a_2.c(p_, baseModifier)
                    p_.U()
                    if (p_.O_3) {
                        p_.l(constructor)
                    } else {
                        p_.d0()
                    }
                    O.d_2.O(p_, horizontalArrangement, setMeasurePolicy)
                    O.d_2.O(p_, localMap2, setLocalMap)
                    if (p_.O_3 || p_.G() != compoundKey2) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey2, p_, compoundKey2, setCompoundKey)
                    }
                    O.d_2.O(p_, rememberedModifier, setModifier)
                    L.j3.b(
                        extra as String,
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
                        p_,
                        196608,
                        0,
                        131038,
                    )
                    x.b_2.b(
                        p_,
                        androidx.compose.foundation.layout.c_2.c(baseModifier, 4f),
                    )
                    val secondary = (p_.k(L.g0_2.a) as L.e0_2).s
                    val fontSize = w2.a_2.K(13)
                    val lineHeight = w2.a_2.K(19)
                    val category = callback as String
                    L.j3.b(
                        category,
                        null,
                        secondary,
                        fontSize,
                        null,
                        null,
                        0L,
                        null,
                        lineHeight,
                        0,
                        false,
                        0,
                        0,
                        null,
                        p_,
                        3072,
                        6,
                        130034,
                    )
                    // Closes the inner node, and the next call closes the outer one. Removing
                    // either leaves the openings above unbalanced.
                    p_.p(true)
                    p_.p(true)
                }
            }
            // content is a RecipeSuggestion, extra the first button's action and callback the
            // second button's.
            4 -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.h(baseModifier, 18f)
                    val top = x.j_2.c
                    val vertical = a0.b_2.n
                    val columnPolicy = x.t_2.a(top, vertical, p_, 0)
                    val compoundKey = p_.P_3
                    val localMap = p_.m()
                    val apply = a0.a_2.c(p_, modifier)
                    val constructor = z0.j_2.b
                    // This branch opens five nodes, and each is closed by a p_.p(true). They are
                    // the outer column (closed last), a row holding a weighted column and the
                    // percentage box, and the info row of icon labels.
                    p_.U()
                    if (p_.O_3) {
                        p_.l(constructor)
                    } else {
                        p_.d0()
                    }
                    val setMeasurePolicy = z0.j_2.f
                    O.d_2.O(p_, columnPolicy, setMeasurePolicy)
                    val setLocalMap = z0.j_2.e
                    O.d_2.O(p_, localMap, setLocalMap)
                    val setCompoundKey = z0.j_2.g
                    if (p_.O_3 || p_.G() != compoundKey) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey, p_, compoundKey, setCompoundKey)
                    }
                    val setModifier = z0.j_2.d
                    O.d_2.O(p_, apply, setModifier)
                    val alignment = a0.b_2.k
                    val rowPolicy = x.f0_2.b(x.j_2.a, alignment, p_, 48)
                    val compoundKey2 = p_.P_3
                    val localMap2 = p_.m()
                    val rememberedModifier = a0.a_2.c(p_, baseModifier)
                    p_.U()
                    if (p_.O_3) {
                        p_.l(constructor)
                    } else {
                        p_.d0()
                    }
                    O.d_2.O(p_, rowPolicy, setMeasurePolicy)
                    O.d_2.O(p_, localMap2, setLocalMap)
                    if (p_.O_3 || p_.G() != compoundKey2) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey2, p_, compoundKey2, setCompoundKey)
                    }
                    O.d_2.O(p_, rememberedModifier, setModifier)
                    // The weight must be greater than zero; zero or less throws
                    // IllegalArgumentException before LayoutWeightElement is built. Keep the value
                    // checked here equal to the one passed below.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // With fill set to true, this column takes the row width left over after the
                    // percentage box is measured.
                    val weight = LayoutWeightElement(1.0f, true)
                    val weightedColumnPolicy = x.t_2.a(top, vertical, p_, 0)
                    val compoundKey3 = p_.P_3
                    val localMap3 = p_.m()
                    val apply2 = a0.a_2.c(p_, weight)
                    p_.U()
                    if (p_.O_3) {
                        p_.l(constructor)
                    } else {
                        p_.d0()
                    }
                    O.d_2.O(p_, weightedColumnPolicy, setMeasurePolicy)
                    O.d_2.O(p_, localMap3, setLocalMap)
                    if (p_.O_3 || p_.G() != compoundKey3) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey3, p_, compoundKey3, setCompoundKey)
                    }
                    O.d_2.O(p_, apply2, setModifier)
                    val accent = RecipeUi.accentColor
                    L.O2_2.a(
                        null,
                        C.e_2.a(999),
                        accent,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        RecipeComposables.badgeContent,
                        p_,
                        12583296,
                        121,
                    )
                    val smallGap = 8f
                    x.b_2.b(
                        p_,
                        androidx.compose.foundation.layout.c_2.c(baseModifier, smallGap),
                    )
                    val value = content as RecipeSuggestion
                    val title = value.title
                    val fontFamily = N0.p_2.c
                    L.j3.b(
                        title,
                        null,
                        0L,
                        w2.a_2.K(24),
                        null,
                        fontFamily,
                        0L,
                        null,
                        w2.a_2.K(27),
                        0,
                        false,
                        0,
                        0,
                        null,
                        p_,
                        3072,
                        6,
                        129974,
                    )
                    // Closes the weighted column, which makes the box that follows its sibling
                    // inside the row.
                    p_.p(true)
                    val badgeModifier = androidx.compose.foundation.a_2.a(
                        r0.c_2.j(
                            androidx.compose.foundation.layout.c_2.h(baseModifier, 52f),
                            C.e_2.a,
                        ),
                        accent,
                        h0.K_2.a,
                    )
                    val boxPolicy = x.o_2.e(a0.b_2.f, false)
                    val compoundKey4 = p_.P_3
                    val localMap4 = p_.m()
                    val apply3 = a0.a_2.c(p_, badgeModifier)
                    p_.U()
                    if (p_.O_3) {
                        p_.l(constructor)
                    } else {
                        p_.d0()
                    }
                    O.d_2.O(p_, boxPolicy, setMeasurePolicy)
                    O.d_2.O(p_, localMap4, setLocalMap)
                    if (p_.O_3 || p_.G() != compoundKey4) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey4, p_, compoundKey4, setCompoundKey)
                    }
                    O.d_2.O(p_, apply3, setModifier)
                    val percentText = A0.W_2.l(StringBuilder(), value.matchPercent, "%")
                    L.j3.b(
                        percentText,
                        null,
                        RecipeUi.onAccentColor,
                        w2.a_2.K(12),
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
                        p_,
                        200064,
                        0,
                        131026,
                    )
                    // First closes the percentage box, then the row that holds it and the weighted
                    // column.
                    p_.p(true)
                    p_.p(true)
                    x.b_2.b(
                        p_,
                        androidx.compose.foundation.layout.c_2.c(baseModifier, 10f),
                    )
                    val secondary = (p_.k(L.g0_2.a) as L.e0_2).s
                    val fontSize = w2.a_2.K(13)
                    val lineHeight = w2.a_2.K(19)
                    L.j3.b(
                        value.description,
                        null,
                        secondary,
                        fontSize,
                        null,
                        null,
                        0L,
                        null,
                        lineHeight,
                        2,
                        false,
                        3,
                        0,
                        null,
                        p_,
                        3072,
                        3126,
                        119794,
                    )
                    x.b_2.b(
                        p_,
                        androidx.compose.foundation.layout.c_2.c(baseModifier, 12f),
                    )
                    val infoGap = 14f
                    // infoGap is also passed to the spacer after this row, so changing it moves
                    // both.
                    val infoRowPolicy = x.f0_2.b(x.g_2(infoGap), alignment, p_, 6)
                    val compoundKey5 = p_.P_3
                    val localMap5 = p_.m()
                    val rememberedModifier3 = a0.a_2.c(p_, baseModifier)
                    p_.U()
                    if (p_.O_3) {
                        p_.l(constructor)
                    } else {
                        p_.d0()
                    }
                    O.d_2.O(p_, infoRowPolicy, setMeasurePolicy)
                    O.d_2.O(p_, localMap5, setLocalMap)
                    if (p_.O_3 || p_.G() != compoundKey5) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey5, p_, compoundKey5, setCompoundKey)
                    }
                    O.d_2.O(p_, rememberedModifier3, setModifier)
                    // Icons are built once and cached in their static fields.
                    var scheduleIcon = i4.d_2.g
                    if (scheduleIcon == null) {
                        val builder = n0.f_2("Filled.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = h0.u_2.b
                        val fill = h0.Q_2(black)
                        val path = O.k0_2(4)
                        path.n(11.99f, 2.0f)
                        path.h(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.p(4.47f, 10.0f, 9.99f, 10.0f)
                        path.h(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.o(17.52f, 2.0f, 11.99f, 2.0f)
                        path.g()
                        path.n(12.0f, 20.0f)
                        path.i(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.p(3.58f, -8.0f, 8.0f, -8.0f)
                        path.p(8.0f, 3.58f, 8.0f, 8.0f)
                        path.p(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.g()
                        n0.f_2.a(builder, path.b, fill)
                        val handsFill = h0.Q_2(black)
                        val handsPath = ArrayList<Any>(32)
                        handsPath.add(n0.o_2(12.5f, 7.0f))
                        handsPath.add(n0.m_2(11.0f))
                        handsPath.add(n0.A_2(6.0f))
                        handsPath.add(n0.v_2(5.25f, 3.15f))
                        handsPath.add(n0.v_2(0.75f, -1.23f))
                        handsPath.add(n0.v_2(-4.5f, -2.67f))
                        handsPath.add(n0.k_2.c)
                        n0.f_2.a(builder, handsPath as List<Nothing>, handsFill)
                        scheduleIcon = builder.b()
                        // Writing the result back is what lets the null check skip the build on
                        // later calls; without it every call rebuilds the path. Each icon has its
                        // own cache field, and each must be written after its own build.
                        i4.d_2.g = scheduleIcon
                    }
                    RecipeUi.IconLabel(
                        scheduleIcon,
                        r0.c_2.K(2131624230, arrayOf<Any?>(value.time), p_),
                        p_,
                        0,
                    )
                    var peopleIcon = r0.c_2.h
                    if (peopleIcon == null) {
                        val builder = n0.f_2("Filled.People", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = h0.Q_2(h0.u_2.b)
                        val path = O.k0_2(4)
                        path.n(16.0f, 11.0f)
                        path.i(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
                        path.o(17.66f, 5.0f, 16.0f, 5.0f)
                        path.i(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        path.p(1.34f, 3.0f, 3.0f, 3.0f)
                        path.g()
                        path.n(8.0f, 11.0f)
                        path.i(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
                        path.o(9.66f, 5.0f, 8.0f, 5.0f)
                        path.h(6.34f, 5.0f, 5.0f, 6.34f, 5.0f, 8.0f)
                        path.p(1.34f, 3.0f, 3.0f, 3.0f)
                        path.g()
                        path.n(8.0f, 13.0f)
                        path.i(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f)
                        path.l(1.0f, 19.0f)
                        path.k(14.0f)
                        path.t(-2.5f)
                        path.i(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
                        path.g()
                        path.n(16.0f, 13.0f)
                        path.i(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f)
                        path.i(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f)
                        path.l(17.0f, 19.0f)
                        path.k(6.0f)
                        path.t(-2.5f)
                        path.i(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f)
                        path.g()
                        n0.f_2.a(builder, path.b, fill)
                        peopleIcon = builder.b()
                        r0.c_2.h = peopleIcon
                    }
                    RecipeUi.IconLabel(
                        peopleIcon,
                        r0.c_2.K(2131624270, arrayOf<Any?>(value.servings), p_),
                        p_,
                        0,
                    )
                    var speedIcon = a.a_2.g
                    if (speedIcon == null) {
                        val builder = n0.f_2("Filled.Speed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = h0.Q_2(h0.u_2.b)
                        val path = O.k0_2(4)
                        path.n(20.38f, 8.57f)
                        path.m(-1.23f, 1.85f)
                        path.e(8.0f, 8.0f, -0.22f, 7.58f, true)
                        path.l(5.07f, 18.0f)
                        val nodes = path.b
                        nodes.add(n0.j_2(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f))
                        path.m(1.85f, -1.23f)
                        nodes.add(n0.j_2(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f))
                        path.e(2.0f, 2.0f, 1.72f, 1.0f, false)
                        path.k(13.85f)
                        path.e(2.0f, 2.0f, 1.74f, -1.0f, false)
                        path.e(10.0f, 10.0f, -0.27f, -10.44f, false)
                        path.g()
                        path.n(10.59f, 15.41f)
                        path.e(2.0f, 2.0f, 2.83f, 0.0f, false)
                        path.m(5.66f, -8.49f)
                        path.m(-8.49f, 5.66f)
                        path.e(2.0f, 2.0f, 0.0f, 2.83f, false)
                        path.g()
                        n0.f_2.a(builder, nodes, fill)
                        speedIcon = builder.b()
                        a.a_2.g = speedIcon
                    }
                    RecipeUi.IconLabel(
                        speedIcon,
                        RecipeScreens.difficultyLabel(value.difficulty, p_),
                        p_,
                        0,
                    )
                    // Closes the info row, so the buttons below become children of the outer
                    // column.
                    p_.p(true)
                    x.b_2.b(
                        p_,
                        androidx.compose.foundation.layout.c_2.c(baseModifier, infoGap),
                    )
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val buttonHeight = 48f
                    val primaryModifier = androidx.compose.foundation.layout.c_2.c(fillWidth, buttonHeight)
                    val colors = L.z_2.a(RecipeUi.primaryColor, p_)
                    L.N0_2.b(
                        extra as () -> Unit,
                        primaryModifier,
                        false,
                        null,
                        colors,
                        null,
                        null,
                        null,
                        RecipeComposables.primaryButtonContent,
                        p_,
                        805306416,
                        492,
                    )
                    x.b_2.b(
                        p_,
                        androidx.compose.foundation.layout.c_2.c(baseModifier, smallGap),
                    )
                    val secondaryModifier = androidx.compose.foundation.layout.c_2.c(fillWidth, buttonHeight)
                    L.N0_2.i(
                        callback as () -> Unit,
                        secondaryModifier,
                        false,
                        null,
                        null,
                        null,
                        null,
                        RecipeComposables.secondaryButtonContent,
                        p_,
                        805306416,
                        508,
                    )
                    // Closes the outer column opened at the start of this branch.
                    p_.p(true)
                }
            }
            // content is a RecipeSuggestion, extra an O.Z_2 and callback an O.d0_2. Both of the
            // latter feed the updater.
            5 -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else {
                    val viewModel = content as RecipeSuggestion
                    p_.Q(1755790575)
                    val state = extra as O.Z_2
                    val apply2 = p_.f(state)
                    val target = callback as O.d0_2
                    val apply3 = p_.f(target)
                    val keyInvalidOnRecomposeOnly = apply2 or apply3
                    var o4 = p_.G()
                    // This follows the same rule as the menu item in case 1. The StateUpdater is
                    // rebuilt only when a check on state or target is true, or when the value read
                    // is the emptyValue object.
                    if (keyInvalidOnRecomposeOnly || o4 === emptyValue) {
                        o4 = StateUpdater(state, 8, target)
                        p_.a0(o4)
                    }
                    val onDismiss = o4 as (Any?) -> Unit
                    // Closes the p_.Q opened before the updater was read, on both the build path
                    // and the reuse path.
                    p_.p(false)
                    RecipeDetails.TagList(
                        viewModel.tags,
                        onDismiss,
                        p_,
                        8,
                    )
                }
            }
            6 -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else if ((content as n0.g_2?) == null) {
                    val labelRes = LabelText(callback as String, 6)
                    val icon = W.b_2.b(602663394, labelRes, p_)
                    L.N0_2.g(
                        extra as () -> Unit,
                        null,
                        false,
                        null,
                        icon,
                        p_,
                        196608,
                        30,
                    )
                }
            }
            // Hands the three fields, cast to these types, to the onboarding sheet unchanged.
            7 -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else {
                    RecipeScreens.OnboardingSheet(
                        content as OnboardingState,
                        extra as LocaleController,
                        callback as (Any?) -> Unit,
                        p_,
                        0,
                    )
                }
            }
            else -> {
                val p_ = ph as O.p_2
                val rph = (mph as Number).toInt()
                if ((rph and 0x11) == 16 && p_.x()) {
                    p_.L()
                } else {
                    // content is a RecipeAnalysis, extra the Locale and callback the change
                    // handler shared by the editable sections.
                    val modifier = androidx.compose.foundation.layout.a_2.h(baseModifier, 16f)
                    val verticalArrangement = x.t_2.a(x.g_2(12f), a0.b_2.n, p_, 6)
                    val compoundKey = p_.P_3
                    val localMap = p_.m()
                    val apply2 = a0.a_2.c(p_, modifier)
                    val constructor = z0.j_2.b
                    p_.U()
                    if (p_.O_3) {
                        p_.l(constructor)
                    } else {
                        p_.d0()
                    }
                    O.d_2.O(p_, verticalArrangement, z0.j_2.f)
                    O.d_2.O(p_, localMap, z0.j_2.e)
                    val setCompoundKey = z0.j_2.g
                    if (p_.O_3 || p_.G() != compoundKey) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compoundKey, p_, compoundKey, setCompoundKey)
                    }
                    O.d_2.O(p_, apply2, z0.j_2.d)
                    val value = content as RecipeAnalysis
                    val name = value.name
                    val titleStyle = (p_.k(L.n3_2.a) as L.m3_2).g
                    L.j3.b(
                        name,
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
                        titleStyle,
                        p_,
                        196608,
                        0,
                        65502,
                    )
                    val string = r0.c_2.J(2131624374, p_)
                    p_.Q(1187672139)
                    // A null origin falls back to string resource 2131624377. The p_.Q and
                    // p_.p(false) pair brackets this lookup whether or not it runs.
                    val fontWeight = value.origin ?: r0.c_2.J(2131624377, p_)
                    p_.p(false)
                    L.j3.b(
                        "$string: $fontWeight",
                        null,
                        0L,
                        0L,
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
                        p_,
                        0,
                        0,
                        131070,
                    )
                    // Categories named exactly "unknown" are dropped before both the empty check
                    // and the loop. The comparison is case-sensitive, so "Unknown" is kept. A list
                    // holding only "unknown" entries shows the empty text.
                    val list = value.categories.filter {
                        it.category != "unknown"
                    }
                    // Each of the two p_.Q calls here is matched by a p_.p(false) right after its
                    // block, even when that block emits nothing.
                    p_.Q(1187677902)
                    if (list.isEmpty()) {
                        val emptyText = r0.c_2.J(2131624379, p_)
                        val bodyStyle = (p_.k(L.n3_2.a) as L.m3_2).l
                        L.j3.b(
                            emptyText,
                            null,
                            (p_.k(L.g0_2.a) as L.e0_2).s,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            bodyStyle,
                            p_,
                            0,
                            0,
                            65530,
                        )
                    }
                    p_.p(false)
                    p_.Q(1187684217)
                    for (tag in list) {
                        val categoryName = RecipeDetails.categoryLabel(tag.category, p_)
                        val source = tag.source
                        L.j3.b(
                            A0.W_2.j(
                                categoryName,
                                " \u00b7 ",
                                r0.c_2.J(
                                    if (source == "user_supplied") {
                                        // Only the exact values "user_supplied" and "ai_proposed"
                                        // get their own resources. Any other source, including
                                        // null, maps to 2131624379, the same resource as the
                                        // empty-list text.
                                        2131624382
                                    } else if (source == "ai_proposed") {
                                        2131624340
                                    } else {
                                        2131624379
                                    },
                                    p_,
                                ),
                            ),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (p_.k(L.n3_2.a) as L.m3_2).l,
                            p_,
                            0,
                            0,
                            65534,
                        )
                    }
                    p_.p(false)
                    // extra must be a non-null Locale. Null throws NullPointerException and other
                    // types throw ClassCastException, after the title, origin and categories are
                    // emitted but before any section below.
                    val locale = (extra as Locale?)!!
                    // Only the allergies section passes true here; the other two pass false with
                    // trailing values 0 and 8.
                    RecipeDetails.ValueSection(2131624354, value.allergies, locale, true, p_, 3072, 0)
                    RecipeDetails.ValueSection(2131624359, value.intolerances, locale, false, p_, 0, 8)
                    RecipeDetails.ValueSection(2131624344, value.ethicalChoices, locale, false, p_, 0, 8)
                    val primaryPreference = value.primaryPreference
                    // Both editable sections receive this same callback, and nothing here tells it
                    // which section called it.
                    val onChange = callback as (Any?) -> Unit
                    RecipeDetails.EditableSection(2131624365, primaryPreference, locale, onChange, p_, 64)
                    RecipeDetails.EditableSection(2131624343, value.secondaryPreference, locale, onChange, p_, 64)
                    // Closes the column opened at the start of this branch, the only node this
                    // branch opens.
                    p_.p(true)
                }
            }
        }
        return Unit
    }
}
