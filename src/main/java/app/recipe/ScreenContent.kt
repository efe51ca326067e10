package app.recipe

/**
 * o must be an O.p_2 and p1 a Number, otherwise the casts in invoke throw ClassCastException.
 */
class ScreenContent(private val stateHolder: AdChoiceStore, private val compact: Boolean, private val disabled: Boolean, private val screen: O.Z_2<Screen>, private val loadingFlag: O.Z_2<Boolean>, private val errorFlag: O.Z_2<Boolean>, private val dialogFlag: O.Z_2<Boolean>, private val sheetFlag: O.Z_2<Boolean>, private val pendingFlag: O.Z_2<Boolean>, private val selection: O.Z_2<Selection>, private val actions: RecipeViewModel) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, p1: Any?): Any? {
        val composer = o as O.p_2
        // The body is skipped only when the low two bits of p1 equal 2 and composer.x() also
        // returns true.
        if (((p1 as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            val modifier = a0.m_2.a
            val measurePolicy = x.t_2.a(x.j_2.c, a0.b_2.n, composer, 0)
            val compositeKeyHash = composer.P_3
            val localMap = composer.m()
            val materializedModifier = a0.a_2.c(composer, modifier)
            val nodeFactory = z0.j_2.b
            composer.U()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            O.d_2.O(composer, measurePolicy, z0.j_2.f)
            O.d_2.O(composer, localMap, z0.j_2.e)
            val setCompositeKeyHash = z0.j_2.g
            // setCompositeKeyHash is applied only when O_3 is set or G() differs from
            // compositeKeyHash.
            if (composer.O_3 || composer.G() != compositeKeyHash) {
                com.google.crypto.tink.shaded.protobuf.V_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            O.d_2.O(composer, materializedModifier, z0.j_2.d)
            // The effect is active only while no overlay, flag or selection is in the way.
            UiUtils.ChoiceLifecycleEffect(stateHolder.choice.value,
                (compact || screen.value != Screen.ABOUT) &&
                    !loadingFlag.value &&
                    !errorFlag.value &&
                    !dialogFlag.value &&
                    !sheetFlag.value &&
                    !pendingFlag.value && !disabled &&
                    selection.value != Selection.None,
                composer, 0)
            // Each Q call is closed by the p(false) after its block, even when the block is
            // skipped. Keep these pairs balanced.
            composer.Q(-460976620)
            if (!compact) {
                // Runs only outside compact mode, the same mode in which the ABOUT screen blocks
                // the effect above.
                L.D1_2.a(null, (composer.k(L.g0_2.a) as L.e0_2).p, 0L, 0f, null,
                    W.b_2.b(2071448943, ScreenContentLambda(screen, 8, actions), composer), composer, 196608)
            }
            composer.p(false)
            composer.Q(-460958131)
            if (compact) {
                val insets = x.P_2.e(composer)
                x.b_2.b(composer, x.A_2(insets.e))
            }
            composer.p(false)
            // p(true) follows both closed conditional blocks, in both layout modes.
            composer.p(true)
        }
        return Unit
    }
}
