package app.recipe

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Runs one of several small callbacks, selected by [kind], on the value it is invoked with.
 */
class CallbackRouter(private val first: Any, private val kind: Int, private val second: Any) :
    Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The casts of first, second and p1 must match kind; a mismatched pairing throws
     * ClassCastException at that cast.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 do the same work. p1 must be a Number, and an index outside second
                // throws IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                val element = (second as List<*>)[index]
                return (first as G3.q_2).invoke(element)
            }

            1 -> {
                val index = (p1 as Number).toInt()
                val element = (second as List<*>)[index]
                return (first as G3.q_2).invoke(element)
            }

            // p1 is ignored. The entry is registered with state.a before state.b is set to true
            // and before the result is built.
            2 -> {
                val state = first as s.I
                val registry = state.a
                val entry = second as s.F_2
                registry.c(entry)
                state.b.value = true
                return A0.j0_2(state, 5, entry)
            }

            // p1 is ignored. A new s.c0_2 is built on every call.
            3 -> {
                val launcher = second as s.e0_2
                val block = s.c0_2(launcher, null)
                J3.E_2.r(first as O3.c_2, null, block, 1)
                return s.d0_2()
            }

            // p1 is ignored. Every call appends entry to owner.g, so repeated calls add it again.
            4 -> {
                val owner = first as s.e0_2
                val entries = owner.g
                val entry = second as s.b0_2
                entries.add(entry)
                return A0.j0_2(owner, 6, entry)
            }

            5 -> {
                // Kinds 5 and 6 call c() on the draw scope before drawing into it.
                val drawScope = p1 as z0.F_2
                drawScope.c()
                j0.d_2.c0(drawScope, (first as h0.F_2).a, second as h0.Q_2, 0.0f, null, 60)
                return Unit
            }

            6 -> {
                val drawScope = p1 as z0.F_2
                drawScope.c()
                j0.d_2.c0(drawScope, first as h0.j_2, second as h0.Q_2, 0.0f, null, 60)
                return Unit
            }

            // Kinds 7 and 8 ignore p1.
            7 -> {
                (first as w.k_2).c(second as w.i)
                return Unit
            }

            8 -> {
                (first as t0.h_2).a.n(second as v.h_2)
                return Unit
            }

            9 -> {
                val change = p1 as t0.s_2
                val tracker = first as u0.c_2
                D2.b_2.a(tracker, change)
                val velocityLocal = A0.K0_2.q
                val node = second as v.L_2
                val maxVelocity = (z0.f_2.i(node, velocityLocal) as A0.u1_2).a()
                // The same maximum limits both axes.
                val velocityLimit = A3.a_2.I(maxVelocity, maxVelocity)
                // A component that is zero, negative or NaN fails this check, because !(x > 0f) is
                // also true for NaN.
                if (!(U0.o_2.b(velocityLimit) > 0.0f) || !(U0.o_2.c(velocityLimit) > 0.0f)) {
                    p3.f_2.t("maximumVelocity should be a positive value. You specified=" + U0.o_2.f(velocityLimit))
                    throw NullPointerException()
                }
                val limitX = U0.o_2.b(velocityLimit)
                val xTracker = tracker.a
                val velocityX = xTracker.b(limitX)
                val limitY = U0.o_2.c(velocityLimit)
                val yTracker = tracker.b
                val velocity = A3.a_2.I(velocityX, yTracker.b(limitY))
                // The trackers are reset only after both velocities are read. Resetting first
                // would drop the samples of this gesture.
                m3.m_2.p0(xTracker.b)
                xTracker.c = 0
                m3.m_2.p0(yTracker.b)
                yTracker.c = 0
                tracker.c = 0L
                val channel = node.u
                // With no channel, the velocity is still computed and the trackers still reset,
                // but nothing is sent.
                if (channel != null) {
                    // NaN components are sent as zero
                    val flung = A3.a_2.I(
                        if (U0.o_2.b(velocity).isNaN()) 0.0f else U0.o_2.b(velocity),
                        if (!U0.o_2.c(velocity).isNaN()) U0.o_2.c(velocity) else 0.0f,
                    )
                    channel.l(v.u_2(flung))
                }
                return Unit
            }

            10 -> {
                val delta = (p1 as v.s_2).a
                val dragState = second as v.S_2
                val scaled = g0.c_2.i(delta, 1.0f)
                val orientation = dragState.z
                // Only Vertical selects e(); any other orientation uses d().
                val axisDelta = if (orientation == v.V_2.Vertical) g0.c_2.e(scaled) else g0.c_2.d(scaled)
                val anchored = (first as M.s_2).a
                val anchors = anchored.m
                val target = anchored.e(axisDelta)
                val holder = anchors.a
                holder.i.h(target)
                // holder.j is zeroed on every call, after holder.i gets the new target.
                holder.j.h(0.0f)
                return Unit
            }

            11 -> {
                val delta = (p1 as v.s_2).a
                // Horizontal passes 1 as the third argument; any other orientation passes 2.
                val adjusted = if ((second as v.y0_2).d == v.V_2.Horizontal) {
                    g0.c_2.a(delta, 0.0f, 1)
                } else {
                    g0.c_2.a(delta, 0.0f, 2)
                }
                val logic = (first as v.v0_2).a
                // g is set before it is read by overscroll.f below.
                logic.g = 1
                val overscroll = logic.b
                // The overscroll path needs a non-null logic.b and either a.c() or a.a();
                // otherwise the delta goes straight to v.y0_2.a.
                if (overscroll != null && (logic.a.c() || logic.a.a())) {
                    overscroll.f(adjusted, logic.g, logic.j)
                } else {
                    v.y0_2.a(logic, logic.h, adjusted, 1)
                }
                return Unit
            }

            12 -> {
                val scrollState = first as v.Y0_2
                val pending = scrollState.e
                // e is cleared before the callback runs. Anything the callback adds to e stays for
                // the next call and is not delivered twice.
                scrollState.e = 0.0f
                (second as (Any?) -> Any?).invoke(pending)
                return Unit
            }

            13 -> {
                val insetsHolder = first as x.o0_2
                // t counts registrations. The listener setup runs only when t goes from 0 to 1.
                val count = insetsHolder.t
                val view = second as View
                if (count == 0) {
                    val insets = insetsHolder.u
                    l1.H_2.u(view, insets)
                    // A view that is not yet attached gets insets dispatched when it attaches, so
                    // the request is made only for attached views.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(insets)
                    l1.T_2.p(view, insets)
                }
                insetsHolder.t++
                return A0.j0_2(insetsHolder, 7, view)
            }

            else -> {
                // This branch handles every kind above 13.
                val lazyState = first as z.L_2
                lazyState.c.remove(second)
                return A0.j0_2(lazyState, 8, second)
            }
        }
    }
}
