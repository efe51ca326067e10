/*
 * Acts as one generic single-argument callback whose behaviour is picked by caseIndex. Each branch
 * casts receiver, argument and the call's parameter to the types it expects. It then either does a
 * small job itself or passes all three to a static helper and returns that helper's result. The
 * branches that act directly remove a posted runnable, unlock a mutex, track whether a lifecycle
 * is resumed, set semantics descriptions, save an ad choice, open a history entry on the cook
 * screen, store a selected index, register an autofill node and report focus to the autofill
 * manager. A value of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.autofill.AndroidAutofill
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import android.view.autofill.AutofillManager
import app.recipe.Choice
import app.recipe.AdChoiceStore
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.recipe.AuthSession
import app.recipe.HistoryEntry
import app.recipe.PendingGeneration
import app.recipe.RecipeScreen
import app.recipe.RecipeViewModel
import app.recipe.SuccessState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.sync.Mutex
import yads.bq
import yads.c75
import yads.d75
import yads.dp0
import yads.dq1
import yads.dt
import yads.dt0
import yads.et0
import yads.g62
import yads.ge3
import yads.h51
import yads.ia5
import yads.ii2
import yads.ka5
import yads.kw0
import yads.m13
import yads.ob3
import yads.of1
import yads.pa5
import yads.pz0
import yads.qf1
import yads.qw0
import yads.qy1
import yads.r61
import yads.ra5
import yads.rw0
import yads.s03
import yads.s51
import yads.sd1
import yads.sj1
import yads.ta5
import yads.u51
import yads.w81
import yads.xo0
import yads.yj1

// Shared callback whose behaviour is selected by caseIndex.
class ActionRouter(
    val receiver: Any?,
    val caseIndex: Int,
    val argument: Any?,
) : (Any?) -> Any? {
    /**
     * The result is Unit for the branches that only act, the onDispose result for cases 4 and 9,
     * and the helper's return value otherwise. receiver, argument and p1 mean something different
     * in each branch.
     */
    override fun invoke(p1: Any?): Any? {
        // Set only in case 7, when the stored pending generation's entry id matches the tapped
        // item. Otherwise it stays null and no session is applied.
        var activeMatch: PendingGeneration? = null
        val unit = Unit
        when (caseIndex) {
            0 -> {
                (receiver as HandlerContext).handler.removeCallbacks(argument as Runnable)
                return unit
            }
            1 -> {
                // The argument is only cast here, so a value that is not a continuation fails with
                // ClassCastException before the mutex is touched.
                argument as CancellableContinuation<*>
                (receiver as Mutex).unlock(null)
                return unit
            }
            2 -> {
                val appOpenAdapter = argument as com.monetization.ads.mediation.appopenad.b_2
                val response = p1 as ge3
                // Passes receiver, adapter and response unchanged to the class's static helper and
                // returns its result; case 3 does the same for the interstitial class.
                val result = com.monetization.ads.mediation.appopenad.b_2.a(receiver as g62, appOpenAdapter, response)
                return result
            }
            3 -> {
                val interstitialAdapter = argument as com.monetization.ads.mediation.interstitial.c_2
                val response = p1 as ge3
                val result = com.monetization.ads.mediation.interstitial.c_2.a(receiver as g62, interstitialAdapter, response)
                return result
            }
            4 -> {
                val state = argument as MutableState<Boolean>
                val lifecycle = receiver as Lifecycle
                // The flag is true only at RESUMED. A later move to STARTED or lower, for example
                // on pause, sets it back to false.
                val observer = LifecycleEventObserver { _, _ -> state.value = lifecycle.currentState >= Lifecycle.State.RESUMED }
                // The observer is registered before the returned dispose result is built from the
                // same lifecycle and observer.
                lifecycle.addObserver(observer)
                // Disposal removes the observer, so the flag stops updating once the effect leaves
                // composition.
                return (p1 as DisposableEffectScope).onDispose { lifecycle.removeObserver(observer) }
            }
            5 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Accessibility services read the receiver string as the content description and
                // the argument string as the state description.
                semantics.contentDescription = receiver as String
                semantics.stateDescription = argument as String
                return unit
            }
            6 -> {
                val choice = p1 as Choice
                val store = receiver as AdChoiceStore
                // The in-memory choice changes before the preference write, and apply() writes in
                // the background, so readers of choice see the new value first. The enum name is
                // stored under "choice_v1".
                store.choice.value = choice
                store.prefs.edit().putString("choice_v1", choice.name).apply()
                (argument as MutableState<Boolean>).value = false
                return unit
            }
            7 -> {
                val item = p1 as HistoryEntry
                val viewModel = receiver as RecipeViewModel
                // Request state is reset, then the history entry's stored result is published as
                // the current SuccessState.
                viewModel.resetRequests()
                val result = item.result
                val success = SuccessState(result)
                val stateFlow = viewModel.generationState
                stateFlow.value = success
                // A resume happens only while signed out and when the stored pending generation's
                // entry has the selected item's id. In every other path the screen still switches to COOK.
                if (!(viewModel.authSessionState.value as AuthSession).authenticated) {
                    // Reads the persisted pending generation; a null result skips the resume
                    // entirely.
                    val pending = viewModel.prefsStore.loadPendingGeneration()
                    if (pending != null) {
                        val pendingEntry = pending.entry
                        val selectedId = item.id
                        if (pendingEntry.id == selectedId) {
                            activeMatch = pending
                        }
                        if (activeMatch != null) {
                            // Reached only on an id match. For example, a pending entry id equal
                            // to the item id restores that session, while a different id leaves
                            // activeMatch null.
                            viewModel.applySession(activeMatch)
                        }
                    }
                }
                val screen = RecipeScreen.COOK
                (argument as MutableState<RecipeScreen>).value = screen
                return unit
            }
            8 -> {
                val index = p1 as Int
                (receiver as MutableState<Int>).value = index
                (argument as MutableIntState).intValue = 0
                return unit
            }
            9 -> {
                // Registers the node in the tree under its id, and disposal removes that key. If
                // another node was stored under the same id in the meantime, disposal removes that
                // node instead.
                val tree = receiver as AutofillTree
                val children = tree.children
                val node = argument as AutofillNode
                // Any entry already stored at node.id is overwritten by this node.
                children[node.id] = node
                return (p1 as DisposableEffectScope).onDispose { tree.children.remove(node.id) }
            }
            10 -> {
                // Forwards focus changes to the platform AutofillManager. A null Autofill makes
                // both gaining and losing focus do nothing.
                val focus = p1 as FocusState
                val focused = focus.isFocused
                val autofill = receiver as Autofill?
                val node = argument as AutofillNode
                if (focused) {
                    if (autofill != null) {
                        val androidAutofill = autofill as AndroidAutofill
                        // The node must already be positioned; a null boundingBox throws
                        // IllegalStateException instead of notifying.
                        val bounds = node.boundingBox ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                        val manager: AutofillManager = androidAutofill.autofillManager
                        // Each float edge is rounded to the nearest int to build the Rect. For
                        // example, left 10.4 becomes 10 and right 120.5 becomes 121.
                        val left = Math.round(bounds.left)
                        val top = Math.round(bounds.top)
                        val right = Math.round(bounds.right)
                        val bottom = Math.round(bounds.bottom)
                        val rect = Rect(left, top, right, bottom)
                        // node.id serves as the virtual child id for the AutofillManager.
                        manager.notifyViewEntered(androidAutofill.view, node.id, rect)
                    }
                } else if (autofill != null) {
                    val androidAutofill = autofill as AndroidAutofill
                    val manager: AutofillManager = androidAutofill.autofillManager
                    val nodeId = node.id
                    manager.notifyViewExited(androidAutofill.view, nodeId)
                }
                return unit
            }
            11 -> {
                // Like the later branches, this one only casts its inputs and returns the static
                // helper's result without any work of its own.
                val config = argument as dt
                val view = p1 as View
                val result = bq.b(receiver as rw0, config, view)
                return result
            }
            12 -> {
                val info = argument as c75
                val event = p1 as ia5
                val result = d75.a(receiver, info, event)
                return result
            }
            13 -> {
                val list = p1 as List<*>
                // The receiver may be null here, since it is cast to Int? before being passed on.
                val result = dt0.a(receiver as Int?, argument, list)
                return result
            }
            14 -> {
                // The argument is itself a callback of the same one-argument shape and is handed
                // to the helper unchanged.
                val callback = argument as (Any?) -> Any?
                val event = p1 as ia5
                val result = et0.a(receiver as xo0, callback, event)
                return result
            }
            15 -> {
                val info = argument as u51
                val state = p1 as s51
                val result = h51.a(receiver as h51, info, state)
                return result
            }
            16 -> {
                val info = argument as ra5
                val text = p1 as String
                return ka5.a(receiver as ka5, info, text)
            }
            17 -> {
                val name = argument as String
                val value = p1 as String
                // The receiver is an Android Context; the argument name and the p1 value are
                // passed to the helper unchanged.
                val result = m13.a(receiver as Context, name, value)
                return result
            }
            18 -> {
                val info = argument as ob3
                val response = p1 as ge3
                val result = ob3.a(receiver as g62, info, response)
                return result
            }
            19 -> {
                val callback = argument as (Any?) -> Any?
                val event = p1 as ia5
                return pa5.a(receiver as pa5, callback, event)
            }
            20 -> {
                val longValue = p1 as Long
                val result = pz0.a(receiver as dq1, argument as DisplayMetrics, longValue)
                return result
            }
            21 -> {
                val text = argument as String
                val info = p1 as of1
                val result = qf1.a(receiver as qy1, text, info)
                return result
            }
            22 -> {
                val doubleValue = p1 as Double
                val result = qw0.a(receiver as qw0, argument as View, doubleValue)
                return result
            }
            23 -> {
                val callback = argument as (Any?) -> Any?
                val editable = p1 as Editable
                return r61.a(receiver as r61, callback, editable)
            }
            24 -> {
                val info = p1 as ii2
                // Here the receiver, not the argument, is the callback that is passed on.
                val result = sd1.a(receiver as (Any?) -> Any?, argument as s03, info)
                return result
            }
            25 -> {
                val longValue = p1 as Long
                return sj1.a(receiver as sj1, argument as yj1, longValue)
            }
            26 -> {
                val text = argument as String
                val event = p1 as ia5
                val result = ta5.a(receiver as ta5, text, event)
                return result
            }
            27 -> {
                val info = argument as kw0
                val text = p1 as String
                val result = w81.a(receiver as w81, info, text)
                return result
            }
            else -> {
                // Every caseIndex outside 0 to 27, including negative values, lands here, and the
                // receiver is passed on without a cast.
                val info = argument as qy1
                val item = p1 as dp0
                val result = xo0.a(receiver, info, item)
                return result
            }
        }
    }
}
