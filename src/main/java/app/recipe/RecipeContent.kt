package app.recipe

import androidx.compose.foundation.layout.LayoutWeightElement

/**
 * Holds several content bodies in one three-argument function, chosen by variant. The type that
 * target is cast to depends on the variant, so a mismatched target throws ClassCastException. The
 * result is always Unit.
 */
class RecipeContent(val variant: Int, val target: Any?) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val modifier = a0.m_2.a
        when (variant) {
            0 -> {
                val scope = first as y.b_2
                val composer = second as O.p_2
                val changed = (third as Number).toInt()
                // Masking with 0x11 keeps bits 0x10 and 0x01. The value 16 means 0x10 is set and
                // 0x01 is clear. Only then, and only if composer.x() is true, does the else branch
                // get passed over.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(-175896267)
                    val focus = target as A0.y0_2
                    val invalid = composer.h(focus)
                    var onClick = composer.G()
                    // A new RecipeCallback is built only when composer.h(focus) is true or the
                    // stored value equals O.l_2.a. Otherwise the instance from composer.G() is
                    // reused.
                    if (invalid || onClick === O.l_2.a) {
                        onClick = RecipeCallback(focus, 1)
                        composer.a0(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.p(false)
                    L.N0_2.i(
                        action,
                        androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, 52.0f, 0.0f, 2),
                        false, null, null, null, null, RecipeLambdas.itemButtonContent, composer, 805306416, 508
                    )
                }
            }
            1 -> {
                val rowScope = first as x.h0_2
                val composer = second as O.p_2
                val changed = (third as Number).toInt()
                // When bits 0x06 of changed are clear, 4 or 2 is ORed in from
                // composer.f(rowScope). For example, changed 0 with f true gives dirty 4.
                val dirty = if ((6 and changed) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed
                // The mask 0x13 is checked against 18, which means bits 0x10 and 0x02 are set and
                // 0x01 is clear.
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val items = RecipeUi.defaultItems
                    L.j3.b(
                        r0.c_2.K(2131624285, arrayOf<Any?>(Labels.display((target as O.Z_2).value as String, composer)), composer),
                        rowScope.a(modifier), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068
                    )
                    L.E0_2.a(A3.a_2.f0(), null, null, 0L, composer, 48, 12)
                }
            }
            2 -> {
                val cardScope = first as x.w_2
                val composer = second as O.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, 16.0f)
                    val verticalCenter = a0.b_2.l
                    val rowPolicy = x.f0_2.b(x.j_2.a, verticalCenter, composer, 48)
                    val rowHash = composer.P_3
                    val rowLocals = composer.m()
                    val rowModifier = a0.a_2.c(composer, padded)
                    val nodeFactory = z0.j_2.b
                    composer.U()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    val setPolicy = z0.j_2.f
                    O.d_2.O(composer, rowPolicy, setPolicy)
                    val setLocals = z0.j_2.e
                    O.d_2.O(composer, rowLocals, setLocals)
                    val setHash = z0.j_2.g
                    // The hash step runs on the first pass (composer.O_3) or when the stored value
                    // differs from rowHash.
                    if (composer.O_3 || composer.G() != rowHash) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = z0.j_2.d
                    O.d_2.O(composer, rowModifier, setModifier)
                    L.E0_2.a(a.a_2.y(), null, null, RecipeUi.accentColor, composer, 3120, 4)
                    x.b_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, 12.0f))
                    // The weight is the constant 1.0, so this guard never throws.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the text column take the row width left after
                    // the icon and the 12dp spacer.
                    val weighted = LayoutWeightElement(1.0f, true)
                    val columnPolicy = x.t_2.a(x.j_2.c, a0.b_2.n, composer, 0)
                    val columnHash = composer.P_3
                    val columnLocals = composer.m()
                    val columnModifier = a0.a_2.c(composer, weighted)
                    // This composer.U() opens the column inside the row. The two composer.p(true)
                    // calls further down close the column first and then the row, so the order
                    // must stay nested.
                    composer.U()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    O.d_2.O(composer, columnPolicy, setPolicy)
                    O.d_2.O(composer, columnLocals, setLocals)
                    if (composer.O_3 || composer.G() != columnHash) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(columnHash, composer, columnHash, setHash)
                    }
                    O.d_2.O(composer, columnModifier, setModifier)
                    val entry = target as HistoryEntry
                    // When the result holds no recipes, the title falls back to the string
                    // resource.
                    val recipe = entry.result.recipes.firstOrNull()
                    val recipeTitle = recipe?.title
                    composer.Q(1541841804)
                    val title = recipeTitle ?: r0.c_2.J(2131624249, composer)
                    composer.p(false)
                    L.j3.b(
                        title, null, 0L, 0L, N0.k_2.g, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 196608, 3120,
                        120798
                    )
                    // For example, appliances ["Oven", "Grill"] give "Oven, Grill". An empty list
                    // leaves the meta text ending in " · ".
                    val appliances = entry.appliances.joinToString(", ")
                    val meta = entry.date + " \u00b7 " + appliances
                    val metaSize = w2.a_2.K(11)
                    L.j3.b(
                        meta, null, (composer.k(L.g0_2.a) as L.e0_2).s, metaSize, null, null, 0L, null, 0L, 2, false, 2, 0,
                        null, composer, 3072, 3120, 120818
                    )
                    composer.p(true)
                    // Placed after the column closes, so this icon sits at the row's trailing end,
                    // after the weighted column.
                    L.E0_2.a(i4.l_2.K(), r0.c_2.J(2131624239, composer), null, 0L, composer, 0, 12)
                    composer.p(true)
                }
            }
            3 -> {
                val scope = first as y.b_2
                val composer = second as O.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val state = target as O.d0_2
                    L.e3_2.a(
                        state.g(), null, 0L, 0L, null, null, W.b_2.b(-1949157894, SlotContent(5, state), composer), composer,
                        1572864
                    )
                }
            }
            4 -> {
                val cardScope = first as x.w_2
                val composer = second as O.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, 16.0f)
                    val arrangement = x.j_2.a
                    // Children are spaced 9dp apart: the heading, then one row per note.
                    val columnPolicy = x.t_2.a(x.g_2(9.0f), a0.b_2.n, composer, 6)
                    val columnHash = composer.P_3
                    val columnLocals = composer.m()
                    val columnModifier = a0.a_2.c(composer, padded)
                    val nodeFactory = z0.j_2.b
                    composer.U()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    O.d_2.O(composer, columnPolicy, z0.j_2.f)
                    O.d_2.O(composer, columnLocals, z0.j_2.e)
                    val setHash = z0.j_2.g
                    if (composer.O_3 || composer.G() != columnHash) {
                        com.google.crypto.tink.shaded.protobuf.V_2.s(columnHash, composer, columnHash, setHash)
                    }
                    O.d_2.O(composer, columnModifier, z0.j_2.d)
                    L.j3.b(
                        r0.c_2.J(2131624257, composer), null, 0L, 0L, N0.k_2.g, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 196608, 0, 131038
                    )
                    // The key passed to composer.Q here is paired with the composer.p(false) after
                    // the loop. Each row inside the loop is closed by its own composer.p(true).
                    composer.Q(1342663406)
                    // At most four notes, each rendered as a bullet row
                    for (note in (target as RecipeDetails).notes.take(4)) {
                        val rowAlign = a0.b_2.k
                        val rowPolicy = x.f0_2.b(x.j_2.a, rowAlign, composer, 48)
                        val rowHash = composer.P_3
                        val rowLocals = composer.m()
                        val rowModifier = a0.a_2.c(composer, modifier)
                        val rowFactory = z0.j_2.b
                        composer.U()
                        if (composer.O_3) {
                            composer.l(rowFactory)
                        } else {
                            composer.d0()
                        }
                        O.d_2.O(composer, rowPolicy, z0.j_2.f)
                        O.d_2.O(composer, rowLocals, z0.j_2.e)
                        val rowSetHash = z0.j_2.g
                        if (composer.O_3 || composer.G() != rowHash) {
                            com.google.crypto.tink.shaded.protobuf.V_2.s(rowHash, composer, rowHash, rowSetHash)
                        }
                        O.d_2.O(composer, rowModifier, z0.j_2.d)
                        L.j3.b(
                            "\u2022", null, RecipeUi.accentColor, 0L, N0.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            196998, 0, 131034
                        )
                        x.b_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, 8.0f))
                        // The note text uses 13sp with a 19sp line height.
                        L.j3.b(
                            note, null, 0L, w2.a_2.K(13), null, null, 0L, null, w2.a_2.K(19), 0, false, 0, 0, null,
                            composer, 3072, 6, 130038
                        )
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }
            5 -> {
                val rowScope = first as x.h0_2
                val composer = second as O.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // Any target that is not Downloaded gets the download icon and the second
                    // label.
                    val done = target is Downloaded
                    val icon: n0.g_2
                    if (done) {
                        // The icon is built once on first use and kept in w2.a_2.g, then reused on
                        // later calls. The path coordinates are in a 24 by 24 viewport.
                        var cached = w2.a_2.g
                        if (cached == null) {
                            val builder = n0.f_2("Filled.InstallMobile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = n0.H_2.a
                            val black = h0.u_2.b
                            val fill = h0.Q_2(black)
                            val path = O.k0_2(4)
                            path.n(17.0f, 18.0f)
                            path.j(7.0f)
                            path.s(6.0f)
                            path.k(7.0f)
                            path.s(1.0f)
                            path.j(7.0f)
                            path.h(5.9f, 1.0f, 5.0f, 1.9f, 5.0f, 3.0f)
                            path.t(18.0f)
                            path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.k(10.0f)
                            path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.t(-5.0f)
                            path.k(-2.0f)
                            path.s(18.0f)
                            path.g()
                            n0.f_2.a(builder, path.b, fill)
                            val arrowFill = h0.Q_2(black)
                            val arrow = O.k0_2(4)
                            arrow.n(18.0f, 14.0f)
                            arrow.m(5.0f, -5.0f)
                            arrow.m(-1.41f, -1.41f)
                            arrow.m(-2.59f, 2.58f)
                            arrow.m(0.0f, -7.17f)
                            arrow.m(-2.0f, 0.0f)
                            arrow.m(0.0f, 7.17f)
                            arrow.m(-2.59f, -2.58f)
                            arrow.m(-1.41f, 1.41f)
                            arrow.g()
                            n0.f_2.a(builder, arrow.b, arrowFill)
                            cached = builder.b()
                            w2.a_2.g = cached
                        }
                        icon = cached
                    } else {
                        // The download icon is cached in i4.d_2.d in the same way.
                        var cached = i4.d_2.d
                        if (cached == null) {
                            val builder = n0.f_2("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = n0.H_2.a
                            val fill = h0.Q_2(h0.u_2.b)
                            val path = O.k0_2(4)
                            path.n(5.0f, 20.0f)
                            path.k(14.0f)
                            path.t(-2.0f)
                            path.j(5.0f)
                            path.s(20.0f)
                            path.g()
                            path.n(19.0f, 9.0f)
                            path.k(-4.0f)
                            path.s(3.0f)
                            path.j(9.0f)
                            path.t(6.0f)
                            path.j(5.0f)
                            path.m(7.0f, 7.0f)
                            path.l(19.0f, 9.0f)
                            path.g()
                            n0.f_2.a(builder, path.b, fill)
                            cached = builder.b()
                            i4.d_2.d = cached
                        }
                        icon = cached
                    }
                    L.E0_2.a(icon, null, null, 0L, composer, 48, 12)
                    x.b_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifier, 10.0f))
                    val label: String
                    if (done) {
                        // Each branch passes its own key to composer.Q. Both branches share the
                        // composer.p(false) that follows.
                        composer.Q(2142598427)
                        label = r0.c_2.J(2131624213, composer)
                    } else {
                        composer.Q(2142600028)
                        label = r0.c_2.J(2131624186, composer)
                    }
                    composer.p(false)
                    L.j3.b(
                        label, null, 0L, 0L, N0.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                        131038
                    )
                }
            }
            else -> {
                val scope = first as y.b_2
                val composer = second as O.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    composer.Q(2077640992)
                    val summary = (target as RecipeResult).summary
                    // An empty or whitespace-only summary is replaced by the string resource.
                    val text = if (summary.isBlank()) r0.c_2.J(2131624235, composer) else summary
                    composer.p(false)
                    val textSize = w2.a_2.K(11)
                    val color = (composer.k(L.g0_2.a) as L.e0_2).s
                    L.j3.b(
                        text, androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, 8.0f, 1), color, textSize, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 3120, 0, 131056
                    )
                }
            }
        }
        return Unit
    }
}
