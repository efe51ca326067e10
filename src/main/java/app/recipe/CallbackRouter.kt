@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recipe

import android.view.View
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Velocity
import androidx.core.view.ViewCompat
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
                return (first as (Any?) -> Any?).invoke(element)
            }

            1 -> {
                val index = (p1 as Number).toInt()
                val element = (second as List<*>)[index]
                return (first as (Any?) -> Any?).invoke(element)
            }

            // p1 is ignored. The entry is added to state._animations before state.refreshChildNeeded is set to true
            // and before the result is built.
            2 -> {
                val state = first as InfiniteTransition
                val registry = state._animations
                val entry = second as InfiniteTransition.TransitionAnimationState<*, *>
                registry.add(entry)
                state.refreshChildNeeded = true
                return A0.j0_2(state, 5, entry)
            }

            // p1 is ignored. A new s.c0_2 is built on every call.
            3 -> {
                val launcher = second as s.e0_2
                val block = s.c0_2(launcher, null)
                J3.E_2.r(first as O3.c_2, null, block, 1)
                return s.d0_2()
            }

            // p1 is ignored. Every call appends entry to owner._animations, so repeated calls add it again.
            4 -> {
                val owner = first as Transition<Any?>
                val entries = owner._animations
                val entry = second as Transition<Any?>.TransitionAnimationState<*, *>
                entries.add(entry)
                return A0.j0_2(owner, 6, entry)
            }

            5 -> {
                // Kinds 5 and 6 call drawContent() on the draw scope before drawing into it.
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath((first as Outline.Generic).path, second as Brush)
                return Unit
            }

            6 -> {
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath(first as Path, second as Brush)
                return Unit
            }

            // Kinds 7 and 8 ignore p1.
            7 -> {
                (first as MutableInteractionSource).tryEmit(second as Interaction)
                return Unit
            }

            8 -> {
                (first as BringIntoViewRequestPriorityQueue).requests.remove(second as ContentInViewNode.Request)
                return Unit
            }

            9 -> {
                val change = p1 as PointerInputChange
                val tracker = first as VelocityTracker
                tracker.addPointerInputChange(change)
                val velocityLocal = LocalViewConfiguration
                val node = second as DragGestureNode
                val maxVelocity = (node.currentValueOf(velocityLocal) as ViewConfiguration).maximumFlingVelocity
                // The same maximum limits both axes.
                val velocityLimit = Velocity(maxVelocity, maxVelocity)
                // A component that is zero, negative or NaN fails this check, because !(x > 0f) is
                // also true for NaN.
                if (!(velocityLimit.x > 0.0f) || !(velocityLimit.y > 0.0f)) {
                    throwIllegalStateException("maximumVelocity should be a positive value. You specified=" + velocityLimit.toString())
                    throw NullPointerException()
                }
                val limitX = velocityLimit.x
                val xTracker = tracker.xVelocityTracker
                val velocityX = xTracker.calculateVelocity(limitX)
                val limitY = velocityLimit.y
                val yTracker = tracker.yVelocityTracker
                val velocity = Velocity(velocityX, yTracker.calculateVelocity(limitY))
                // The trackers are reset only after both velocities are read. Resetting first
                // would drop the samples of this gesture.
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastMoveEventTimeStamp = 0L
                val channel = node.channel
                // With no channel, the velocity is still computed and the trackers still reset,
                // but nothing is sent.
                if (channel != null) {
                    // NaN components are sent as zero
                    val flung = Velocity(
                        if (velocity.x.isNaN()) 0.0f else velocity.x,
                        if (!velocity.y.isNaN()) velocity.y else 0.0f,
                    )
                    channel.trySend(DragEvent.DragStopped(flung))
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
                val insetsHolder = first as WindowInsetsHolder
                // accessCount counts registrations. The listener setup runs only when it goes from 0 to 1.
                val count = insetsHolder.accessCount
                val view = second as View
                if (count == 0) {
                    val insets = insetsHolder.insetsListener
                    ViewCompat.setOnApplyWindowInsetsListener(view, insets)
                    // A view that is not yet attached gets insets dispatched when it attaches, so
                    // the request is made only for attached views.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(insets)
                    ViewCompat.setWindowInsetsAnimationCallback(view, insets)
                }
                insetsHolder.accessCount++
                return A0.j0_2(insetsHolder, 7, view)
            }

            else -> {
                // This branch handles every kind above 13.
                val lazyState = first as LazySaveableStateHolder
                lazyState.previouslyComposedKeys.remove(second)
                return A0.j0_2(lazyState, 8, second)
            }
        }
    }
}
