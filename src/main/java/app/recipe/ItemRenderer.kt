package app.recipe

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c_2

/**
 * Renders one of several item bodies chosen by index. Each body casts p1 to O.p_2 and p2 to a
 * number, so any other argument type throws ClassCastException. p0 is never read, and an index
 * outside 0–6 falls to the else body.
 */
class ItemRenderer(
    val index: Int,
    val callback: () -> Unit
) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (index) {
        0 -> {
            val p1 = p1 as O.p_2
            val p2 = (p2 as Number).toInt()
            // Every branch uses this same test: bit 0x10 must be set and bit 0x01 clear. For
            // example, p2 = 16 passes, while 17 and 0 do not. Only when it passes and p1.x() is
            // true does the branch run p1.L() and nothing else.
            if ((p2 and 0x11) == 16 && p1.x()) {
                p1.L()
            } else {
                // `fill` is used twice: as the base of this column's modifier with 24f, and again
                // as the base of the button modifier below.
                val fill: FillElement = c_2.a
                val modifier = androidx.compose.foundation.layout.a_2.h(fill, 24f)
                val horizontalAlignment = a0.b_2.o
                val measurePolicy = x.t_2.a(x.j_2.c, horizontalAlignment, p1, 48)
                val compositeKeyHash = p1.P_3
                val localMap = p1.m()
                val parameter = a0.a_2.c(p1, modifier)
                val factory = z0.j_2.b
                // This p1.U() is paired with the p1.p(true) at the end of the branch, so add or
                // remove the two together.
                p1.U()
                if (p1.O_3) {
                    p1.l(factory)
                } else {
                    p1.d0()
                }
                O.d_2.O(p1, measurePolicy, z0.j_2.f)
                O.d_2.O(p1, localMap, z0.j_2.e)
                val setCompositeKeyHash = z0.j_2.g
                // compositeKeyHash was read before p1.U(). The hash call runs when p1.O_3 is set
                // or p1.G() no longer equals it, and is skipped otherwise.
                if (p1.O_3 || p1.G() != compositeKeyHash) {
                    com.google.crypto.tink.shaded.protobuf.V_2.s(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                }
                O.d_2.O(p1, parameter, z0.j_2.d)
                val icon = a.a_2.y()
                // The same 52f sizes the icon and is passed with `fill` to the button modifier, so
                // a change here affects both.
                val size = 52f
                val iconModifier = c_2.h(a0.m_2.a, size)
                val colorScheme = L.g0_2.a
                L.E0_2.a(icon, null, iconModifier, (p1.k(colorScheme) as L.e0_2).a, p1, 432, 0)
                // The calls with 12f, 6f and 16f sit between the icon, the title, the body text
                // and the button, in that order.
                x.b_2.b(p1, c_2.c(a0.m_2.a, 12f))
                val title = r0.c_2.J(2131624013, p1)
                val fontWeight = N0.p_2.c
                L.j3.b(title, null, 0L, w2.a_2.K(24), null, fontWeight, 0L, T0.i(3), 0L, 0, false, 0, 0, null, p1, 3072, 0, 130486)
                x.b_2.b(p1, c_2.c(a0.m_2.a, 6f))
                L.j3.b(
                    r0.c_2.J(2131624014, p1),
                    null,
                    (p1.k(colorScheme) as L.e0_2).s,
                    0L,
                    null,
                    null,
                    0L,
                    T0.i(3),
                    w2.a_2.K(21),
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
                x.b_2.b(p1, c_2.c(a0.m_2.a, 16f))
                val a2 = c_2.e(fill, size, 0.0f, 2)
                L.N0_2.i(callback, a2, false, null, null, null, null, ComposableSingletons3.cardButtonContent, p1, 805306416, 508)
                p1.p(true)
            }
            Unit
        }
        1 -> {
            val p1 = p1 as O.p_2
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.x()) {
                p1.L()
            } else {
                val modifier3 = c_2.c(c_2.a, 52f)
                L.N0_2.i(callback, modifier3, false, null, null, null, null, ComposableSingletons2.primaryButtonContent, p1, 805306416, 508)
            }
            Unit
        }
        2 -> {
            val p1 = p1 as O.p_2
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.x()) {
                p1.L()
            } else {
                val modifier2 = c_2.c(c_2.a, 52f)
                L.N0_2.i(callback, modifier2, false, null, null, null, null, ComposableSingletons2.secondaryButtonContent, p1, 805306416, 508)
            }
            Unit
        }
        3 -> {
            val p1 = p1 as O.p_2
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.x()) {
                p1.L()
            } else {
                // Delegates to RecipeScreenKt.actionItem, passing the callback and 0 as the last
                // argument.
                RecipeScreenKt.actionItem(callback, p1, 0)
            }
            Unit
        }
        4 -> {
            val p1 = p1 as O.p_2
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.x()) {
                p1.L()
            } else {
                val modifier2 = c_2.e(c_2.a, 52f, 0.0f, 2)
                // Only this variant passes a shape, built from 14; the other button variants pass
                // null in that position.
                val shape = C.e_2.a(14)
                L.N0_2.i(callback, modifier2, false, shape, null, null, null, ComposableSingletons2.roundedButtonContent, p1, 805306416, 500)
            }
            Unit
        }
        5 -> {
            val p1 = p1 as O.p_2
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.x()) {
                p1.L()
            } else {
                // This variant uses 48f, where the other button variants use 52f.
                val modifier = c_2.e(c_2.a, 48f, 0.0f, 2)
                L.N0_2.k(callback, modifier, false, null, null, null, ComposableSingletons2.outlinedButtonContent, p1, 805306416, 508)
            }
            Unit
        }
        6 -> {
            val p1 = p1 as O.p_2
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.x()) {
                p1.L()
            } else {
                val verticalAlignment = a0.b_2.l
                val measurePolicy = x.f0_2.b(x.j_2.a, verticalAlignment, p1, 48)
                val compositeKeyHash = p1.P_3
                val localMap = p1.m()
                val parameter = a0.a_2.c(p1, a0.m_2.a)
                val factory = z0.j_2.b
                p1.U()
                if (p1.O_3) {
                    p1.l(factory)
                } else {
                    p1.d0()
                }
                val setMeasurePolicy = z0.j_2.f
                O.d_2.O(p1, measurePolicy, setMeasurePolicy)
                val setLocalMap = z0.j_2.e
                O.d_2.O(p1, localMap, setLocalMap)
                val setCompositeKeyHash = z0.j_2.g
                if (p1.O_3 || p1.G() != compositeKeyHash) {
                    com.google.crypto.tink.shaded.protobuf.V_2.s(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = z0.j_2.d
                O.d_2.O(p1, parameter, setModifier)
                if (1.0f > 0.0) {
                    // A layout weight must be greater than zero. Here it is 1.0 with fill set to
                    // true.
                    val layoutWeightElementGetFill = LayoutWeightElement(1.0f, true)
                    val measurePolicy2 = x.t_2.a(x.j_2.c, a0.b_2.n, p1, 0)
                    val compositeKeyHash2 = p1.P_3
                    val localMap2 = p1.m()
                    val parameter2 = a0.a_2.c(p1, layoutWeightElementGetFill)
                    p1.U()
                    if (p1.O_3) {
                        p1.l(factory)
                    } else {
                        p1.d0()
                    }
                    O.d_2.O(p1, measurePolicy2, setMeasurePolicy)
                    O.d_2.O(p1, localMap2, setLocalMap)
                    if (p1.O_3 || p1.G() != compositeKeyHash2) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(compositeKeyHash2, p1, compositeKeyHash2, setCompositeKeyHash)
                    }
                    O.d_2.O(p1, parameter2, setModifier)
                    val label = r0.c_2.J(2131624260, p1)
                    val labelColor = RecipeScreenKt.surfaceColor
                    val fontFamily = N0.k_2.g
                    L.j3.b(
                        label,
                        null,
                        labelColor,
                        w2.a_2.K(10),
                        fontFamily,
                        null,
                        w2.a_2.J(1.3),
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
                    val heading = r0.c_2.J(2131624261, p1)
                    val fontWeight = N0.p_2.c
                    L.j3.b(heading, null, 0L, w2.a_2.K(29), null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, p1, 3072, 0, 130998)
                    // Two p1.p(true) calls match the two p1.U() calls opened in this branch. The
                    // first comes after the two texts, and the button is added only after it.
                    p1.p(true)
                    L.N0_2.k(callback, null, false, null, null, null, ComposableSingletons2.rowButtonContent, p1, 805306368, 510)
                    p1.p(true)
                } else {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
            }
            Unit
        }
        else -> {
            val p1 = p1 as O.p_2
            val p2 = (p2 as Number).toInt()
            if ((p2 and 0x11) == 16 && p1.x()) {
                p1.L()
            } else {
                val modifier3 = c_2.c(c_2.a, 52f)
                // The colors come from RecipeScreenKt.surfaceColor, the same value that index 6
                // uses as its label color.
                val colors = L.z_2.a(RecipeScreenKt.surfaceColor, p1)
                L.N0_2.b(callback, modifier3, false, null, colors, null, null, null, ComposableSingletons2.coloredButtonContent, p1, 805306416, 492)
                // Only this variant places a further 22f call after the button.
                x.b_2.b(p1, c_2.c(a0.m_2.a, 22f))
            }
            Unit
        }
    }
}
