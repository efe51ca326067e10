package app.recipe

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2

/**
 * Composable content; [mode] selects which layout is emitted.
 */
class ContentLambda(
    val content: Any?,
    val mode: Int,
    val arg: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes arg first and content second, then passes them to the primary constructor in the other
     * order.
     */
    constructor(arg: Any?, content: () -> Unit, mode: Int) : this(content, mode, arg)

    /**
     * Every mode returns Unit. Any mode value other than 0, 1 or 2 gives the icon-button layout.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val m = a0.m_2.a
        val unit = Unit
        val callback = content
        val second = arg
        // What content and arg must hold depends on the mode. A value of the wrong type fails at
        // the cast in that branch.
        when (mode) {
            // Title with a filled and an outlined button
            0 -> {
                val composer = composer as O.p_2
                // When the low two bits of changed equal 2 and x() returns true, L() runs and
                // nothing else is emitted.
                if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val mid = a0.b_2.o
                    val measurePolicy = x.t_2.a(x.j_2.c, mid, composer, 48)
                    val currentCompositeKeyHash = composer.P_3
                    val currentComposeScope = composer.m()
                    val modifier = a0.a_2.c(composer, m)
                    val compose = z0.j_2.b
                    composer.U()
                    if (composer.O_3) {
                        composer.l(compose)
                    } else {
                        composer.d0()
                    }
                    O.d_2.O(composer, measurePolicy, z0.j_2.f)
                    O.d_2.O(composer, currentComposeScope, z0.j_2.e)
                    val setCompositeKeyHash = z0.j_2.g
                    // Runs when O_3 is set or when the stored value differs from the current key
                    // hash.
                    if (composer.O_3 || composer.G() != currentCompositeKeyHash) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val set = z0.j_2.d
                    O.d_2.O(composer, modifier, set)
                    val localColors = L.g0_2.a
                    L.j3.b(r0.c_2.J(2131624159, composer), null, (composer.k(localColors) as L.e0_2).s, 0L, null, null, 0L, T0.i(3), w2.a_2.K(20), 0, false, 0, 0, null, composer, 0, 6, 129530)
                    x.b_2.b(composer, c_2.c(m, 18f))
                    val fillWidth: FillElement = c_2.a
                    // Both buttons fill the width and are 48 high, so the two actions line up.
                    val buttonHeight = 48f
                    val modifier2 = c_2.c(fillWidth, buttonHeight)
                    val color = L.z_2.a(AppColors.accent, composer)
                    val label = ComposableContents.primaryButtonContent
                    // The filled button invokes content and uses the accent color.
                    L.N0_2.b(callback as () -> Unit, modifier2, false, null, color, null, null, null, label, composer, 805306416, 492)
                    x.b_2.b(composer, c_2.c(m, 8f))
                    val modifier3 = c_2.c(fillWidth, buttonHeight)
                    val textColor = (composer.k(localColors) as L.e0_2).w
                    val color2 = h0.u_2.g
                    val color3 = L.z_2.c(composer.k(localColors) as L.e0_2).a(color2, textColor, color2, color2)
                    val label2 = ComposableContents.secondaryButtonContent
                    // The outlined button invokes arg, so in this mode both fields must be
                    // no-argument functions.
                    L.N0_2.i(second as () -> Unit, modifier3, false, null, color3, null, null, label2, composer, 805306416, 492)
                    composer.p(true)
                }
                return unit
            }

            // Row of two text buttons
            1 -> {
                val composer = composer as O.p_2
                if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val measurePolicy = x.f0_2.b(x.j_2.a, a0.b_2.k, composer, 0)
                    val currentCompositeKeyHash = composer.P_3
                    val currentComposeScope = composer.m()
                    val modifier = a0.a_2.c(composer, m)
                    val compose = z0.j_2.b
                    composer.U()
                    if (composer.O_3) {
                        composer.l(compose)
                    } else {
                        composer.d0()
                    }
                    O.d_2.O(composer, measurePolicy, z0.j_2.f)
                    O.d_2.O(composer, currentComposeScope, z0.j_2.e)
                    val setCompositeKeyHash = z0.j_2.g
                    if (composer.O_3 || composer.G() != currentCompositeKeyHash) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val set = z0.j_2.d
                    O.d_2.O(composer, modifier, set)
                    composer.Q(-374332349)
                    // In this mode arg must be an A0.y0_2, and it is wrapped in ActionLambda with
                    // mode 2.
                    val handler = second as A0.y0_2
                    val handlerChanged = composer.h(handler)
                    // Remembered click action, recreated when the handler changes
                    var action = composer.G()
                    // The action is also built when the stored value is O.l_2.a.
                    if (handlerChanged || action == O.l_2.a) {
                        action = ActionLambda(handler, 2)
                        composer.a0(action)
                    }
                    val callback2 = action as () -> Unit
                    composer.p(false)
                    // The first button runs the wrapped arg; the second runs content.
                    L.N0_2.k(callback2, null, false, null, null, null, ComposableContents.firstActionContent, composer, 805306368, 510)
                    L.N0_2.k(callback as () -> Unit, null, false, null, null, null, ComposableContents.secondActionContent, composer, 805306368, 510)
                    composer.p(true)
                }
                return unit
            }

            // Row with an optional default icon and a title
            2 -> {
                val composer = composer as O.p_2
                if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val measurePolicy = x.f0_2.b(x.j_2.a, a0.b_2.l, composer, 0x30)
                    val currentCompositeKeyHash = composer.P_3
                    val currentComposeScope = composer.m()
                    val modifier = a0.a_2.c(composer, m)
                    val compose = z0.j_2.b
                    composer.U()
                    if (composer.O_3) {
                        composer.l(compose)
                    } else {
                        composer.d0()
                    }
                    O.d_2.O(composer, measurePolicy, z0.j_2.f)
                    O.d_2.O(composer, currentComposeScope, z0.j_2.e)
                    val setCompositeKeyHash = z0.j_2.g
                    if (composer.O_3 || composer.G() != currentCompositeKeyHash) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    val set = z0.j_2.d
                    O.d_2.O(composer, modifier, set)
                    composer.Q(2024872953)
                    // In this mode content holds an n0.g_2 or null, not a callback. The 42-size
                    // default icon is drawn only when content is null.
                    if (callback as n0.g_2? == null) {
                        o3.b_2.l(i4.l_2.R(composer), null, c_2.h(m, 42f), null, null, 0.0f, composer, 432)
                    }
                    composer.p(false)
                    x.b_2.b(composer, c_2.l(m, 10f))
                    // In this mode arg must be a String.
                    L.j3.b(second as String, null, 0L, w2.a_2.K(18), N0.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x30C00, 0, 131030)
                    composer.p(true)
                }
                return unit
            }

            // Icon button, only when an image is given
            else -> {
                val composer = composer as O.p_2
                if (((changed as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // When arg is null, nothing is emitted, not even the button.
                    val vector = second as n0.g_2?
                    if (vector != null) {
                        val icon = W.b_2.b(15451817, ErrorContent(6, vector), composer)
                        // content is the click handler, and ErrorContent with mode 6 draws the
                        // vector.
                        L.N0_2.g(callback as () -> Unit, null, false, null, icon, composer, 0x30000, 30)
                    }
                }
                return unit
            }
        }
    }
}
