package app.recipe

import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * Row with a weighted text column and, unless [showSecondary] is set, a trailing icon button.
 */
class WeightedRowContent(private val showSecondary: Boolean, private val content: () -> Any?) :
    (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1 is not read; p2 is the composer and p3 the changed flags.
        val composer = p2 as O.p_2
        val changed = (p3 as Number).toInt()
        // Skipping needs bit 0x10 set and bit 0x01 clear. changed = 16 can skip; changed = 17
        // always recomposes.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val verticalAlignment = a0.b_2.l
            val baseModifier = a0.m_2.a
            val rowPolicy = x.f0_2.b(x.j_2.a, verticalAlignment, composer, 48)
            val rowHash = composer.P_3
            val rowLocals = composer.m()
            val rowModifier = a0.a_2.c(composer, baseModifier)
            val nodeFactory = z0.j_2.b
            // Opens the row node, closed by the final p(true). The column node opened below is
            // closed first.
            composer.U()
            // When inserting, a node is created from the factory; otherwise the existing one is
            // reused.
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            val setMeasurePolicy = z0.j_2.f
            O.d_2.O(composer, rowPolicy, setMeasurePolicy)
            val setLocals = z0.j_2.e
            O.d_2.O(composer, rowLocals, setLocals)
            val setHash = z0.j_2.g
            // The hash is written only on insert or when the stored value differs.
            if (composer.O_3 || composer.G() != rowHash) {
                com.google.crypto.tink.shaded.protobuf.V_2.s(rowHash, composer, rowHash, setHash)
            }
            val setModifier = z0.j_2.d
            O.d_2.O(composer, rowModifier, setModifier)
            // A weight must be above zero; the constant 1.0 always passes.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            val layoutWeightElement = LayoutWeightElement(1.0f, true)
            val columnPolicy = x.t_2.a(x.j_2.c, a0.b_2.n, composer, 0)
            val columnHash = composer.P_3
            val columnLocals = composer.m()
            val columnModifier = a0.a_2.c(composer, layoutWeightElement)
            composer.U()
            if (composer.O_3) {
                composer.l(nodeFactory)
            } else {
                composer.d0()
            }
            O.d_2.O(composer, columnPolicy, setMeasurePolicy)
            O.d_2.O(composer, columnLocals, setLocals)
            if (composer.O_3 || composer.G() != columnHash) {
                com.google.crypto.tink.shaded.protobuf.V_2.s(columnHash, composer, columnHash, setHash)
            }
            O.d_2.O(composer, columnModifier, setModifier)
            val title = r0.c_2.J(2131624208, composer)
            val titleWeight = N0.p_2.c
            L.j3.b(
                title,
                null,
                0L,
                w2.a_2.K(27),
                null,
                titleWeight,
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
                130998,
            )
            val subtitleId: Int
            // Each branch opens its own group key, and both are closed by the p(false) after the
            // text lookup.
            if (showSecondary) {
                composer.Q(-397770007)
                subtitleId = 2131624266
            } else {
                composer.Q(-397768440)
                subtitleId = 2131624267
            }
            val subtitle = r0.c_2.J(subtitleId, composer)
            composer.p(false)
            val subtitleSize = w2.a_2.K(11)
            L.j3.b(
                subtitle,
                null,
                PantryUi.secondaryTextColor,
                subtitleSize,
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
                200064,
                0,
                131026,
            )
            // Closes the column node.
            composer.p(true)
            // This group opens before the check and closes after it, so it exists whether or not
            // the button is shown.
            composer.Q(183929399)
            // The trailing button appears only when showSecondary is false, with content as its
            // first argument.
            if (!showSecondary) {
                val icon = ButtonContents.iconContent
                L.N0_2.k(
                    content,
                    null,
                    false,
                    null,
                    null,
                    null,
                    icon,
                    composer,
                    805306368,
                    510,
                )
            }
            composer.p(false)
            // Closes the row node.
            composer.p(true)
        }
        return Unit
    }
}
