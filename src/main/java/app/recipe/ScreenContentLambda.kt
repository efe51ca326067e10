package app.recipe

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.autofill.AutofillCallback
import app.layout.BoundsCallback
import app.recipe.ui.RecipeScreensKt
import app.semantics.SemanticsBlock
import java.util.Locale

// Several composable content lambdas merged into one class; `kind` selects the body.
class ScreenContentLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once per call and shared by every kind below.
        val modifierCompanion = a0.m_2.a
        // Marks a remember slot that has not been filled yet. It is compared by identity
        // throughout.
        val emptyValue: O.T_2 = O.l_2.a
        if (kind == 0) {
            p1 as y.b_2
            val composer = p2 as O.p_2
            val changed = (p3 as Number).toInt()
            // Skips the body only when bit 0x10 is set and bit 0x01 is clear, and composer.x()
            // also returns true. For example, 16 can skip but 17 (0x11) always renders.
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                // Row node
                val alignVertical = a0.b_2.l
                val measurePolicy = x.f0_2.b(x.j_2.a, alignVertical, composer, 48)
                val keyHash = composer.P_3
                val localMap = composer.m()
                val modifier = a0.a_2.c(composer, modifierCompanion)
                val constructor = z0.j_2.b
                // Opens a node that p(true) at the end of this branch closes. Measure policy,
                // local map, key hash and modifier are applied after this point, in that order.
                composer.U()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                O.d_2.O(composer, measurePolicy, z0.j_2.f)
                O.d_2.O(composer, localMap, z0.j_2.e)
                val setKeyHash = z0.j_2.g
                // The key hash is written when O_3 is set or the stored value differs from
                // keyHash, so an unchanged hash is not written again.
                if (composer.O_3 || composer.G() != keyHash) {
                    com.google.crypto.tink.shaded.protobuf.V_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                O.d_2.O(composer, modifier, z0.j_2.d)
                val count = (payload as GeneratorState).count
                val spacing: String
                // Zero, one and any other count each select a different string. Only the last one
                // formats the count into its text.
                if (count != 0) {
                    if (count != 1) {
                        // Each Q is matched by a p(false) on the same path, and each branch uses
                        // its own key. An early return between the two would leave them
                        // unbalanced.
                        composer.Q(354785939)
                        spacing = r0.c_2.K(2131623998, arrayOf<Any?>(count), composer)
                        composer.p(false)
                    } else {
                        composer.Q(354783523)
                        spacing = r0.c_2.J(2131624019, composer)
                        composer.p(false)
                    }
                } else {
                    composer.Q(354781095)
                    spacing = r0.c_2.J(2131624015, composer)
                    composer.p(false)
                }
                // The weight is the constant 1.0, so this check never throws.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weight = LayoutWeightElement(1.0f, true)
                composer.Q(354790495)
                var align = composer.G()
                if (align === emptyValue) {
                    align = SemanticsBlock(13)
                    composer.a0(align)
                }
                composer.p(false)
                val result = G0.l_2.a(weight, false, align as Function1<*, *>)
                val titleWeight = N0.k_2.g
                L.j3.b(spacing, result, 0L, w2.a_2.K(18), titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131028)
                composer.Q(354795794)
                // The second, smaller line of text appears only while the router reports active.
                if ((captured as ActionRouter).isActive()) {
                    L.j3.b(r0.c_2.J(2131623984, composer), null, (composer.k(L.g0_2.a) as L.e0_2).a, w2.a_2.K(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                }
                composer.p(false)
                composer.p(true)
            }
            return Unit
        }
        if (kind == 1) {
            p1 as y.b_2
            val composer = p2 as O.p_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                composer.Q(1457721231)
                val router = payload as Function1<*, *>
                val routerChanged = composer.f(router)
                val sink = captured as ActionRouter
                val invalid = routerChanged or composer.h(sink)
                var onAdd = composer.G()
                // The callback is rebuilt only when an input check reports a change or the stored
                // slot still holds emptyValue. Otherwise the stored instance is reused, so it
                // keeps the same identity across calls.
                if (invalid || onAdd === emptyValue) {
                    onAdd = HistoryBuilder(router, sink, 1)
                    composer.a0(onAdd)
                }
                composer.p(false)
                RecipeScreensKt.showAddIngredientButton(onAdd as Function0<*>, composer, 0)
            }
            return Unit
        }
        if (kind == 10) {
            p1 as x.w_2
            val composer = p2 as O.p_2
            val mod = (p3 as Number).toInt()
            if ((mod and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                val message = A3.a_2.g0()
                val surface = ApplianceScreensKt.surfaceColor
                // 56 is used both for the icon size and for the button modifier at line 135.
                val iconSize = 56f
                L.E0_2.a(message, null, androidx.compose.foundation.layout.c_2.h(modifierCompanion, iconSize), surface, composer, 3504, 0)
                x.b_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 20f))
                val title = r0.c_2.J(2131624287, composer)
                val titleWeight = N0.p_2.c
                val titleSize = w2.a_2.K(29)
                val titleLineHeight = w2.a_2.K(34)
                L.j3.b(title, null, 0L, titleSize, null, titleWeight, 0L, T0.i(3), titleLineHeight, 0, false, 0, 0, null, composer, 3072, 6, 129462)
                x.b_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 12f))
                // The payload string is formatted into the message resource as its only argument.
                val text = r0.c_2.K(2131624288, arrayOf<Any?>(payload as String), composer)
                val textColor = (composer.k(L.g0_2.a) as L.e0_2).s
                val textLineHeight = w2.a_2.K(22)
                L.j3.b(text, null, textColor, 0L, null, null, 0L, T0.i(3), textLineHeight, 0, false, 0, 0, null, composer, 0, 6, 129530)
                x.b_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 28f))
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a, iconSize, 0.0f, 2)
                val buttonColors = L.z_2.a(surface, composer)
                val buttonShape = C.e_2.a(16)
                val buttonContent = VersionGateContent.buttonContent
                L.N0_2.b(captured as Function0<*>, buttonModifier, false, buttonShape, buttonColors, null, null, null, buttonContent, composer, 805306416, 484)
            }
            return Unit
        }
        // This kind returns the built modifier instead of Unit. It reads no flags and never takes
        // the skip path.
        if (kind == 11) {
            val modifier = p1 as a0.p_2
            val composer = p2 as O.p_2
            (p3 as Number).toInt()
            // Closed by p(false) just before the return. The four inner Q/p(false) pairs are
            // nested inside it.
            composer.Q(2119768568)
            val autofill = composer.k(A0.K0_2.b) as b0.c_2
            val autofillTree = composer.k(A0.K0_2.c) as b0.i
            val onFillState = O.d_2.K(payload as Function1<*, *>, composer)
            composer.Q(754796429)
            val autofillTypes = captured as List<*>
            val typesChanged = composer.f(autofillTypes)
            var rememberedNode = composer.G()
            // The node is rebuilt only when the autofill types list changes. Any change to the
            // types list gives the later callbacks a new node to key on.
            if (typesChanged || rememberedNode === emptyValue) {
                rememberedNode = b0.h_2(autofillTypes, StateUpdater(onFillState, 20))
                composer.a0(rememberedNode)
            }
            val autofillNode = rememberedNode as b0.h_2
            composer.p(false)
            composer.Q(754800666)
            // The effect callback is keyed on both the tree and the node, so replacing either one
            // re-registers it.
            val effectInvalid = composer.h(autofillTree) or composer.h(autofillNode)
            var effect = composer.G()
            if (effectInvalid || effect === emptyValue) {
                effect = AutofillCallback(autofillTree, 9, autofillNode)
                composer.a0(effect)
            }
            composer.p(false)
            O.d_2.c(autofillTree, autofillNode, effect as Function1<*, *>, composer)
            composer.Q(754804216)
            val nodeChanged = composer.h(autofillNode)
            var onPositioned = composer.G()
            if (nodeChanged || onPositioned === emptyValue) {
                onPositioned = BoundsCallback(5, autofillNode)
                composer.a0(onPositioned)
            }
            composer.p(false)
            val positioned = androidx.compose.ui.layout.a_2.d(modifier, onPositioned as Function1<*, *>)
            composer.Q(754807281)
            // The focus callback pairs the node with the current autofill value from the composer
            // and is rebuilt when either of them changes.
            val focusInvalid = composer.h(autofill) or composer.h(autofillNode)
            var onFocusChanged = composer.G()
            if (focusInvalid || onFocusChanged === emptyValue) {
                onFocusChanged = AutofillCallback(autofill, 10, autofillNode)
                composer.a0(onFocusChanged)
            }
            composer.p(false)
            val result = androidx.compose.ui.focus.a_2.b(positioned, onFocusChanged as Function1<*, *>)
            composer.p(false)
            return result
        }
        if (kind == 9) {
            p1 as x.w_2
            val composer = p2 as O.p_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                val padding = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, 16f)
                val columnAlign = a0.b_2.l
                val measurePolicy = x.f0_2.b(x.j_2.a, columnAlign, composer, 48)
                val keyHash = composer.P_3
                val localMap = composer.m()
                val rowModifier = a0.a_2.c(composer, padding)
                val constructor = z0.j_2.b
                composer.U()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = z0.j_2.f
                O.d_2.O(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = z0.j_2.e
                O.d_2.O(composer, localMap, setLocalMap)
                val setKeyHash = z0.j_2.g
                if (composer.O_3 || composer.G() != keyHash) {
                    com.google.crypto.tink.shaded.protobuf.V_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = z0.j_2.d
                O.d_2.O(composer, rowModifier, setModifier)
                // Filled.Tune icon, built once and cached
                var tuneIcon = i4.d_2.h
                // Builds the vector only on the first call that finds the field null. Later calls
                // reuse the stored result.
                if (tuneIcon == null) {
                    val builder = n0.f_2("Filled.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = n0.H_2.a
                    val fill = h0.Q_2(h0.u_2.b)
                    val path = O.k0_2(4)
                    path.n(3.0f, 17.0f)
                    path.t(2.0f)
                    path.k(6.0f)
                    path.t(-2.0f)
                    path.l(3.0f, 17.0f)
                    path.g()
                    path.n(3.0f, 5.0f)
                    path.t(2.0f)
                    path.k(10.0f)
                    path.l(13.0f, 5.0f)
                    path.l(3.0f, 5.0f)
                    path.g()
                    path.n(13.0f, 21.0f)
                    path.t(-2.0f)
                    path.k(8.0f)
                    path.t(-2.0f)
                    path.k(-8.0f)
                    path.t(-2.0f)
                    path.k(-2.0f)
                    path.t(6.0f)
                    path.k(2.0f)
                    path.g()
                    path.n(7.0f, 9.0f)
                    path.t(2.0f)
                    path.l(3.0f, 11.0f)
                    path.t(2.0f)
                    path.k(4.0f)
                    path.t(2.0f)
                    path.k(2.0f)
                    path.l(9.0f, 9.0f)
                    path.l(7.0f, 9.0f)
                    path.g()
                    path.n(21.0f, 13.0f)
                    path.t(-2.0f)
                    path.l(11.0f, 11.0f)
                    path.t(2.0f)
                    path.k(10.0f)
                    path.g()
                    path.n(15.0f, 9.0f)
                    path.k(2.0f)
                    path.l(17.0f, 7.0f)
                    path.k(4.0f)
                    path.l(21.0f, 5.0f)
                    path.k(-4.0f)
                    path.l(17.0f, 3.0f)
                    path.k(-2.0f)
                    path.t(6.0f)
                    path.g()
                    n0.f_2.a(builder, path.b, fill)
                    tuneIcon = builder.b()
                    i4.d_2.h = tuneIcon
                }
                L.E0_2.a(tuneIcon, null, null, ApplianceScreensKt.surfaceColor, composer, 3120, 4)
                x.b_2.b(composer, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 12f))
                // As in kind 0, the constant 1.0 always satisfies this check.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy = x.t_2.a(x.j_2.c, a0.b_2.n, composer, 0)
                val columnKeyHash = composer.P_3
                val columnLocalMap = composer.m()
                val columnModifier = a0.a_2.c(composer, weight)
                // The inner node nests inside the outer row. The first p(true) below closes the
                // inner node and the second closes the outer one, so the trailing icon sits after
                // the inner one in the row.
                composer.U()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                O.d_2.O(composer, columnPolicy, setMeasurePolicy)
                O.d_2.O(composer, columnLocalMap, setLocalMap)
                if (composer.O_3 || composer.G() != columnKeyHash) {
                    com.google.crypto.tink.shaded.protobuf.V_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                O.d_2.O(composer, columnModifier, setModifier)
                val summaryArgs = arrayOfNulls<Any>(3)
                val summary = payload as ApplianceSummary
                summaryArgs[0] = RecipeUiKt.typeLabel(summary.type, composer)
                summaryArgs[1] = summary.label
                summaryArgs[2] = summary.detail
                L.j3.b(r0.c_2.K(2131624271, summaryArgs, composer), null, 0L, 0L, N0.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                val options = summary.options
                val optionsText: String
                // An empty options list shows a fallback string. A non-empty list shows labels
                // joined with ", ", for example "A, B".
                if (options.isEmpty()) {
                    composer.Q(-799573392)
                    optionsText = r0.c_2.J(2131624231, composer)
                    composer.p(false)
                } else {
                    composer.Q(-799571056)
                    composer.Q(-799570467)
                    val context = captured as Context
                    val contextChanged = composer.h(context)
                    var labelMapper = composer.G()
                    // The mapper is rebuilt only when the context instance changes.
                    if (contextChanged || labelMapper === emptyValue) {
                        labelMapper = ResourceLabelMapper(context, 0)
                        composer.a0(labelMapper)
                    }
                    composer.p(false)
                    optionsText = options.joinToString(", ", transform = labelMapper as (Any?) -> CharSequence)
                    composer.p(false)
                }
                // Limits the options text to two lines.
                L.j3.b(optionsText, null, (composer.k(L.g0_2.a) as L.e0_2).s, w2.a_2.K(12), null, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 3072, 3120, 120818)
                composer.p(true)
                L.E0_2.a(i4.l_2.K(), null, null, 0L, composer, 48, 12)
                composer.p(true)
            }
            return Unit
        }
        if (kind == 8) {
            val rowScope = p1 as x.h0_2
            val composer = p2 as O.p_2
            var changed = (p3 as Number).toInt()
            // When neither bit 2 nor bit 4 is set, one of them is added from composer.f(rowScope).
            // Given 16, a true result gives 20 and a false one gives 18; only 18 passes the 0x13
            // == 18 test below.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.f(rowScope)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                for (tab in NavigationTab.items as Iterable<NavigationTab>) {
                    val categoryIcons = ApplianceScreensKt.categoryIcons
                    val selectedTab: O.P0_2 = payload as O.Z_2
                    // Compares by identity, so exactly one tab is selected only if the state holds
                    // the same instance as one of the items.
                    val selected = (selectedTab.getValue() as NavigationTab) === tab
                    composer.Q(-926283681)
                    // The click handler is rebuilt when the selected state, the tab or the
                    // navigator changes.
                    val tabChanged = composer.f(selectedTab) or composer.f(tab)
                    val navigator = captured as LoginViewModel
                    val invalid = tabChanged or composer.h(navigator)
                    var onClick = composer.G()
                    if (invalid || onClick === emptyValue) {
                        onClick = SelectionCallback(tab, navigator, selectedTab, 6)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    // The low bits 0x2, 0x4 and 0x8 of the adjusted flags pass through unchanged.
                    // The constant 0xd80c00 is OR-ed over them.
                    L.D1_2.b(rowScope, selected, onClick as Function0<*>, W.b_2.b(-327084003, NavigationTabContent(tab, 0), composer), null, false,
                        W.b_2.b(854856032, NavigationTabContent(tab, 1), composer), null, composer, (changed and 0xe) or 0xd80c00)
                }
            }
            return Unit
        }
        if (kind == 7) {
            p1 as x.w_2
            val composer = p2 as O.p_2
            val next = (p3 as Number).toInt()
            if ((next and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val verticalPadding = 10f
                val padding = androidx.compose.foundation.layout.a_2.k(fillWidth, 16f, verticalPadding, 6f, verticalPadding)
                val columnAlign = a0.b_2.l
                val measurePolicy = x.f0_2.b(x.j_2.a, columnAlign, composer, 48)
                val keyHash = composer.P_3
                val localMap = composer.m()
                val rowModifier = a0.a_2.c(composer, padding)
                val constructor = z0.j_2.b
                composer.U()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = z0.j_2.f
                O.d_2.O(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = z0.j_2.e
                O.d_2.O(composer, localMap, setLocalMap)
                val setKeyHash = z0.j_2.g
                if (composer.O_3 || composer.G() != keyHash) {
                    com.google.crypto.tink.shaded.protobuf.V_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = z0.j_2.d
                O.d_2.O(composer, rowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy = x.t_2.a(x.j_2.c, a0.b_2.n, composer, 0)
                val columnKeyHash = composer.P_3
                val columnLocalMap = composer.m()
                val columnModifier = a0.a_2.c(composer, weight)
                // Opens the inner node inside the row. It is closed at line 434, before the amount
                // text and the button are added to the outer row.
                composer.U()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                O.d_2.O(composer, columnPolicy, setMeasurePolicy)
                O.d_2.O(composer, columnLocalMap, setLocalMap)
                if (composer.O_3 || composer.G() != columnKeyHash) {
                    com.google.crypto.tink.shaded.protobuf.V_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                O.d_2.O(composer, columnModifier, setModifier)
                val it = payload as PantryItem
                val name = it.name
                // Uppercases only the first character using Locale.ROOT, so device locale rules do
                // not change the result. For example, "salt" becomes "Salt", and an empty name is
                // returned unchanged.
                val result = if (name.length > 0) name.substring(0, 1).uppercase(Locale.ROOT) + name.substring(1) else name
                val titleWeight = N0.k_2.g
                L.j3.b(result, null, ApplianceScreensKt.textColor, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034)
                composer.Q(1096929299)
                composer.Q(1096927863)
                val state = it.sourceState
                // Values equal to "unknown" are dropped before labelling. If all four are
                // "unknown", the joined text is empty and the fallback string at line 430 is
                // shown.
                val labels = listOf(state.primary, state.secondary, state.tertiary, state.quaternary)
                    .filter { element -> element != "unknown" }
                    .map { element -> IngredientFormKt.stateLabel(element, composer) }
                composer.p(false)
                val joined = labels.joinToString(", ")
                val args2 = if (joined.isBlank()) r0.c_2.J(2131624377, composer) else joined
                composer.p(false)
                val color = ApplianceScreensKt.textColor
                // Draws the state text at 75% of the opacity of the title colour.
                L.j3.b(args2, null, h0.u_2.b(color, 0.75f), w2.a_2.K(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                composer.p(true)
                val amount = r0.c_2.K(2131624368, arrayOf<Any?>(RecipeUiKt.localizedText(it.amount, it.unit, composer)), composer)
                val amountWeight = N0.k_2.g
                L.j3.b(amount, null, color, w2.a_2.K(13), amountWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026)
                composer.Q(-1161763917)
                val src = captured as Function1<*, *>
                // Keyed on both the handler and the item, so a new item gets a handler bound to
                // it.
                val invalid = composer.f(src) or composer.f(it)
                var onClick = composer.G()
                if (invalid || onClick === emptyValue) {
                    onClick = ButtonCallbackPair(src, it)
                    composer.a0(onClick)
                }
                composer.p(false)
                L.N0_2.g(onClick as Function0<*>, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 48f), false, null,
                    W.b_2.b(-532631423, IconContent(3, it), composer), composer, 196656, 28)
                composer.p(true)
            }
            return Unit
        }
        if (kind == 6) {
            p1 as y.b_2
            val composer = p2 as O.p_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                val onClick = captured as Function0<*>
                ApplianceScreensKt.applianceSummaryRow(payload as ApplianceSummary, onClick, composer, 0)
            }
            return Unit
        }
        if (kind == 5) {
            p1 as y.b_2
            val composer = p2 as O.p_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                val onToggle = captured as Function1<*, *>
                ApplianceScreensKt.applianceCatalogGroups(payload as Set<*>, onToggle, composer, 0)
            }
            return Unit
        }
        if (kind == 4) {
            p1 as x.w_2
            val composer = p2 as O.p_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                // Five fixed unit labels, each becoming one menu item.
                for (unitLabel in listOf("г", "мл", "шт.", "уп.", "по наличию")) {
                    val itemText = W.b_2.b(-1362102702, LabelContent(unitLabel, 4), composer)
                    composer.Q(130683505)
                    val labelChanged = composer.f(unitLabel)
                    var onClick = composer.G()
                    // The check looks only at the label, so a new payload or captured state alone
                    // does not rebuild the handler.
                    if (labelChanged || onClick === emptyValue) {
                        onClick = SelectionCallback(unitLabel, payload as O.Z_2, captured as O.Z_2)
                        composer.a0(onClick)
                    }
                    composer.p(false)
                    L.n_2.b(itemText, onClick as Function0<*>, null, false, null, null, composer, 6)
                }
            }
            return Unit
        }
        if (kind == 3) {
            p1 as y.b_2
            val composer = p2 as O.p_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                ConfirmDialogKt.showConfirmDialog(payload as ConfirmDialogState, captured as Function0<*>, composer, 8)
            }
            return Unit
        }
        // Every kind not matched above lands here, except 2, which falls through to the block at
        // the end of the method.
        if (kind != 2) {
            val rowScope = p1 as x.h0_2
            val composer = p2 as O.p_2
            val changed = (p3 as Number).toInt()
            // Same adjustment as the kind 8 branch, done inline: with bits 2 and 4 both clear,
            // composer.f(rowScope) sets one of them before the 0x13 == 18 test.
            if (((if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed) and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                // The payload is invoked with the captured string, the composer and 0, and its
                // result is cast to String. Anything other than a String there fails the cast.
                val textContent = (payload as Function3<Any?, Any?, Any?, Any?>).invoke(captured as String, composer, 0) as String
                L.j3.b(textContent, rowScope.a(modifierCompanion), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
                L.E0_2.a(A3.a_2.f0(), null, null, 0L, composer, 48, 12)
            }
            return Unit
        }
        p1 as y.b_2
        val next = p2 as O.p_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && next.x()) {
            next.L()
        } else {
            val fmt = payload as GeneratorState
            next.Q(1457736309)
            val block = captured as Function1<*, *>
            // Both button callbacks are keyed on the same handler and state. They differ only in
            // the index passed, 0 for the minus button and 1 for the plus button.
            val minusInvalid = next.f(block) or next.h(fmt)
            var onMinus = next.G()
            if (minusInvalid || onMinus === emptyValue) {
                onMinus = ButtonCallback(block, fmt, 0)
                next.a0(onMinus)
            }
            next.p(false)
            next.Q(1457738165)
            val plusInvalid = next.f(block) or next.h(fmt)
            var onPlus = next.G()
            if (plusInvalid || onPlus === emptyValue) {
                onPlus = ButtonCallback(block, fmt, 1)
                next.a0(onPlus)
            }
            next.p(false)
            val limit = fmt.limit
            // The current value and the limit come from the same state read, so both buttons see a
            // consistent pair.
            RecipeScreensKt.showStepper(fmt.value, limit, onMinus as Function0<*>, onPlus as Function0<*>, next, 0)
        }
        return Unit
    }
}
