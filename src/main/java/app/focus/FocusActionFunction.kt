/*
 * Runs one of many actions when called with no arguments, chosen by caseIndex and applied to the
 * receiver given to the constructor. The actions are focus clearing on a focus owner or Compose
 * view, content-capture setup, back presses, pantry, catalog, history and generation updates on a
 * RecipeViewModel, and one flush of queued focus invalidations. That flush runs three passes in a
 * fixed order: focus-properties nodes collect the focus targets beneath them, focus-event nodes
 * either get a new state or defer to a collected target, and each collected target is revalidated
 * and refreshes its event nodes. The recipe cases change the view model's observable state and,
 * for the pantry, also store the list through prefsStore.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.focus

import android.app.Application
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import app.recipe.ScreenHome
import app.recipe.CatalogQuery
import app.recipe.ErrorState2
import app.recipe.Idle
import app.recipe.IngredientNormalizer
import app.recipe.LoadingState2
import app.recipe.PantryItem
import app.recipe.RecipeViewModel
import app.recipe.currentLanguage
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * invoke picks its branch from caseIndex alone. The other six arguments go to
 * FunctionReferenceImpl, whose receiver is the object every branch casts. A caseIndex paired with
 * a receiver of the wrong type fails with ClassCastException at the first cast.
 */
class FocusActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Every branch returns Unit except case 0, which may return null, and case 2, which returns
     * whatever h.onFetchFocusRect() returns.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            6 -> {
                val holder = receiver as FocusOwnerImpl
                // holder.onClearFocusForOwner runs only when the state reads Inactive. In any other state this case
                // does nothing.
                if (holder.rootFocusNode.focusState == FocusStateImpl.Inactive) {
                    holder.onClearFocusForOwner.invoke()
                }
                Unit
            }
            // Case 13 empties the pantry. The same empty list goes to pantryState and to
            // prefsStore under ownerScope.key, so the shown state and the stored copy agree
            // afterwards.
            13 -> {
                val vm = receiver as RecipeViewModel
                val empty = emptyList<PantryItem>()
                vm.pantryState.value = empty
                vm.prefsStore.saveProducts(vm.ownerScope.key, empty)
                Unit
            }
            // Case 15 appends the base ingredients from IngredientNormalizer.ingredientNames that
            // the pantry lacks and gives each a fresh id. It stores the result only when something
            // was added, and it always posts a summary message.
            15 -> {
                val vm = receiver as RecipeViewModel
                val current = vm.pantryState.value
                // These are the normalized names of the current items, with empty results dropped.
                // LinkedHashSet.add returns false for a name already present, and the filter below
                // relies on that to reject both pantry duplicates and repeats inside
                // ingredientNames.
                val knownNames = current.asSequence()
                    .map { IngredientNormalizer.normalizeName(it.name) }
                    .filter { it.isNotEmpty() }
                    .toCollection(LinkedHashSet())
                // These are the ids already taken. uniqueId adds each new id here as well, so no
                // two items share an id within this call.
                val usedIds = current.mapTo(mutableSetOf()) { it.id }
                // Candidate ids start at the current System.nanoTime() reading and count upward.
                var nextId = System.nanoTime()
                
                // Returns the first id from nextId upward that usedIds accepts, wrapping from
                // Long.MAX_VALUE to Long.MIN_VALUE. usedIds was built by mapTo(mutableSetOf()), a
                // LinkedHashSet, so last() is the id just inserted. Example: usedIds holds 100 and
                // 101 and nextId is 100. Both 100 and 101 are rejected, 102 is added, nextId
                // becomes 103 and 102 is returned.
                fun uniqueId(): Long {
                    while (!usedIds.add(nextId)) {
                        nextId = if (nextId == Long.MAX_VALUE) Long.MIN_VALUE else nextId + 1L
                    }
                    // Steps past the id just taken, so the next call does not begin on an id that
                    // is already in the set.
                    nextId = if (nextId == Long.MAX_VALUE) Long.MIN_VALUE else nextId + 1L
                    return usedIds.last()
                }

                // An ingredient is skipped when its normalized name is already in the pantry or
                // appeared earlier in ingredientNames. The first one that normalizes to an empty
                // name is still added, because empty names were filtered out of knownNames.
                val newItems = IngredientNormalizer.ingredientNames
                    .filter { knownNames.add(IngredientNormalizer.normalizeName(it)) }
                    .map { PantryItem(uniqueId(), it) }
                // Existing items keep their order, and the new ones follow in ingredientNames
                // order.
                val merged = current + newItems
                val totalAdded = newItems.size
                
                // When nothing was added, neither the state nor the stored list is written.
                if (totalAdded > 0) {
                    vm.pantryState.value = merged
                    vm.prefsStore.saveProducts(vm.ownerScope.key, merged)
                }

                // The message language is chosen by comparing currentLanguage with the ISO 639-1
                // code kk (Kazakh). Any other value gets the Russian texts.
                val kk = currentLanguage(vm.getApplication<Application>()) == "kk"
                // Zero additions give the already-present text. Otherwise the count is appended,
                // so adding 4 items ends the message with 4.
                val msg = if (kk) {
                    when {
                        totalAdded == 0 -> "Барлық негізгі өнімдер тоңазытқышта бар"
                        else -> "Негізгі өнімдер қосылды: $totalAdded"
                    }
                } else {
                    when {
                        totalAdded == 0 -> "Все базовые продукты уже в холодильнике"
                        else -> "Добавлено базовых продуктов: $totalAdded"
                    }
                }
                // The note is added whenever the pantry holds more than 30 items after the merge,
                // even if nothing was added. Example: 28 items plus 5 new ones gives 33, so the
                // note about counting only the first 30 products is appended.
                val suffix = if (kk) {
                    when {
                        merged.size > 30 ->
                            ". Бір генерацияға алғашқы 30 өнім есепке алынады"
                        else -> ""
                    }
                } else {
                    when {
                        merged.size > 30 ->
                            ". Для одной генерации учитываются первые 30 продуктов"
                        else -> ""
                    }
                }
                // The summary is written to errorState in every outcome, including successful
                // additions.
                vm.errorState.value = msg + suffix
                Unit
            }
            1 -> {
                val host = receiver as AndroidComposeView
                // clearFocus runs only when the view itself or one of its descendants holds focus.
                if (host.isFocused || host.hasFocus()) host.clearFocus()
                Unit
            }

            // Below SDK 29 this returns null. From 29 it returns null when view.contentCaptureSession is null.
            0 -> {
                val view = receiver as View
                // The importance flag is set only from R onward, while the session lookup below
                // needs only Q. On Q, then, the session is wrapped without the flag being set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) view.setImportantForContentCapture(1)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // A present platform session is wrapped, together with the view, in
                    // ContentCaptureSessionCompat and returned.
                    view.contentCaptureSession?.let { ContentCaptureSessionCompat.toContentCaptureSessionCompat(it, view) }
                } else {
                    null
                }
            }
            2 -> { val h = receiver as AndroidComposeView; h.onFetchFocusRect() }
            // Cases 3 and 4 perform the same action: a back press on the dispatcher.
            3 -> { (receiver as OnBackPressedDispatcher).onBackPressed(); Unit }
            4 -> { (receiver as OnBackPressedDispatcher).onBackPressed(); Unit }
            // Case 5 flushes the manager's queued focus work, and the order of its three passes
            // matters. The properties pass adds targets to focusTargets. The events pass then
            // checks that set to decide whether an event node can leave its update to a target.
            // Finally the target pass revalidates every queued target. Run the events pass first
            // and it would find fewer targets queued, so it would send events directly instead of
            // deferring them.
            5 -> {
                val manager = receiver as FocusInvalidationManager
                // Each metadata Long packs the control bytes of 8 slots, and slot i of group g
                // sits at elements index g*8+i.
                val properties = manager.focusPropertiesNodes
                val propertyNodes = properties.elements
                val propertyMetadata = properties.metadata
                // Groups 0 through metadata.size - 2 are scanned, so the final metadata word is
                // never visited. With fewer than two words the whole pass is skipped.
                val propertyLastGroup = propertyMetadata.size - 2
                val focusTargets = manager.focusTargetNodes
                // walk the set's metadata groups; a byte below 0x80 marks an occupied slot
                if (propertyLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertyMetadata[group]
                        // The constant on the right equals the mask on the left. A group is
                        // therefore skipped only when every one of its 8 bytes has the high bit
                        // set and bit 0 clear. A byte such as 0x05 has its high bit clear, so the
                        // result differs and the group is scanned.
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Every group before the last yields 8 slots, and the last yields 7.
                            // Example with propertyLastGroup 3: group 1 gives 1 - 3 = -2, inv 1,
                            // ushr 31 0, so 8 slots. Group 3 gives inv(0) = -1, ushr 31 1, so 7
                            // slots.
                            val slotCount = 8 - ((group - propertyLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // The element is cast to both types, so a set entry of any
                                    // other type throws ClassCastException here.
                                    val owner = propertyNodes[(group shl 3) + slot] as FocusPropertiesModifierNode as Modifier.Node
                                    val self = owner.node
                                    // In this pass, entries whose owner.node.isAttached is false are skipped
                                    // entirely.
                                    if (self.isAttached) {
                                        // The node itself and its delegates are searched first.
                                        // Descendants are handled after the attach check below.
                                        var stack: MutableVector<Modifier.Node>? = null
                                        var scanner: Modifier.Node? = self
                                        // Every FocusTargetNode reached is collected. When a node has
                                        // exactly one child with bit 1024 in kindSet, the scan moves
                                        // straight to it. When it has more, all such children go
                                        // on a stack that is created on first need.
                                        while (scanner != null) {
                                            if (scanner is FocusTargetNode) {
                                                focusTargets.add(scanner)
                                            } else if ((scanner.kindSet and 1024) != 0 && scanner is DelegatingNode) {
                                                var branch = scanner.delegate
                                                var children = 0
                                                while (branch != null) {
                                                    if ((branch.kindSet and 1024) != 0) {
                                                        if (++children == 1) {
                                                            scanner = branch
                                                        } else {
                                                            if (stack == null) stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                            // On the second matching delegate, the first one
                                                            // (held in scanner) moves to the stack along with
                                                            // it. scanner is then cleared so that the pop below
                                                            // picks the next node. Example: delegates A, B and C
                                                            // all carry bit 1024. The stack becomes A, B, C, and
                                                            // C is visited first.
                                                            if (scanner != null) { stack.add(scanner); scanner = null }
                                                            stack.add(branch)
                                                        }
                                                    }
                                                    branch = branch.child
                                                }
                                                if (children == 1) continue
                                            }
                                            // Reached when the node is a target, has no matching
                                            // delegate or has several. The scan ends once pop on
                                            // the possibly null stack yields null.
                                            scanner = stack.pop()
                                        }
                                        val attached = owner.node
                                        // Throws IllegalStateException when owner.node.isAttached is false at
                                        // this point.
                                        if (!attached.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // Descendants are searched depth-first from a stack. It is
                                        // seeded with the node's child, or with what
                                        // addLayoutNodeChildren adds when there is no child. The
                                        // last node pushed is taken first.
                                        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        val child = attached.child
                                        if (child == null) {
                                            branches.addLayoutNodeChildren(attached)
                                        } else {
                                            branches.add(child)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val top = branches.removeAt(branches.size - 1) as Modifier.Node
                                            // A node without bit 1024 in aggregateChildKindSet is not scanned. It is
                                            // handed to addLayoutNodeChildren together with branches.
                                            if ((top.aggregateChildKindSet and 1024) == 0) {
                                                branches.addLayoutNodeChildren(top)
                                                continue
                                            }
                                            // The child chain below top is walked until the first
                                            // node with bit 1024 in kindSet. That node is then
                                            // searched the same way as the node itself above.
                                            var node: Modifier.Node? = top
                                            while (node != null) {
                                                if ((node.kindSet and 1024) != 0) {
                                                    var nodeStack: MutableVector<Modifier.Node>? = null
                                                    while (node != null) {
                                                        if (node is FocusTargetNode) {
                                                            focusTargets.add(node)
                                                        } else if ((node.kindSet and 1024) != 0 && node is DelegatingNode) {
                                                            var branch = node.delegate
                                                            var children = 0
                                                            while (branch != null) {
                                                                if ((branch.kindSet and 1024) != 0) {
                                                                    if (++children == 1) {
                                                                        node = branch
                                                                    } else {
                                                                        if (nodeStack == null) nodeStack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                                        if (node != null) { nodeStack.add(node); node = null }
                                                                        nodeStack.add(branch)
                                                                    }
                                                                }
                                                                branch = branch.child
                                                            }
                                                            if (children == 1) continue
                                                        }
                                                        node = nodeStack.pop()
                                                    }
                                                    // Only the first node in the child chain with bit 1024
                                                    // in kindSet is scanned. Nodes after it are not reached
                                                    // from here.
                                                    break
                                                }
                                                // A node without bit 1024 in kindSet is passed over,
                                                // and its child is tried next.
                                                node = node.child
                                            }
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (group == propertyLastGroup) break
                        group++
                    }
                }
                // The properties set is emptied as soon as its pass ends. From here on only
                // focusTargets carries that pass's result.
                properties.clear()
                // The events pass works on each queued FocusEventModifierNode. A detached node is
                // told Inactive at once. An attached one is searched for focus targets with the
                // same two-stage walk as the properties pass.
                val events = manager.focusEventNodes
                val eventNodes = events.elements
                val eventMetadata = events.metadata
                val eventLastGroup = eventMetadata.size - 2
                val invalidatedTargets = manager.focusTargetsWithInvalidatedFocusEvents
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventNodes[(group shl 3) + slot] as FocusEventModifierNode
                                    val owner = eventNode as Modifier.Node
                                    val self = owner.node
                                    if (!self.isAttached) {
                                        eventNode.onFocusEvent(FocusStateImpl.Inactive)
                                    } else {
                                        var focusTarget: FocusTargetNode? = null
                                        var stack: MutableVector<Modifier.Node>? = null
                                        // requiresUpdate is cleared when any target found is
                                        // already in focusTargets. That target is added to
                                        // invalidatedTargets, and the third pass refreshes its
                                        // event nodes instead of this pass sending an event.
                                        // focusTarget holds the last target found, and
                                        // hasMultipleTargets turns true on the second one.
                                        var requiresUpdate = true
                                        var hasMultipleTargets = false
                                        var scanner: Modifier.Node? = self
                                        while (scanner != null) {
                                            if (scanner is FocusTargetNode) {
                                                if (focusTarget != null) hasMultipleTargets = true
                                                if (focusTargets.contains(scanner)) {
                                                    invalidatedTargets.add(scanner)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = scanner
                                            } else if ((scanner.kindSet and 1024) != 0 && scanner is DelegatingNode) {
                                                var branch = scanner.delegate
                                                var children = 0
                                                while (branch != null) {
                                                    if ((branch.kindSet and 1024) != 0) {
                                                        if (++children == 1) {
                                                            scanner = branch
                                                        } else {
                                                            if (stack == null) stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                            if (scanner != null) { stack.add(scanner); scanner = null }
                                                            stack.add(branch)
                                                        }
                                                    }
                                                    branch = branch.child
                                                }
                                                if (children == 1) continue
                                            }
                                            scanner = stack.pop()
                                        }
                                        val attached = owner.node
                                        if (!attached.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        val child = attached.child
                                        if (child == null) {
                                            branches.addLayoutNodeChildren(attached)
                                        } else {
                                            branches.add(child)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val top = branches.removeAt(branches.size - 1) as Modifier.Node
                                            // This is the same test as in the properties pass. The
                                            // else here plays the role of continue there.
                                            if ((top.aggregateChildKindSet and 1024) == 0) {
                                                branches.addLayoutNodeChildren(top)
                                            } else {
                                                var node: Modifier.Node? = top
                                                while (node != null) {
                                                    if ((node.kindSet and 1024) != 0) {
                                                        var nodeStack: MutableVector<Modifier.Node>? = null
                                                        while (node != null) {
                                                            if (node is FocusTargetNode) {
                                                                if (focusTarget != null) hasMultipleTargets = true
                                                                if (focusTargets.contains(node)) {
                                                                    invalidatedTargets.add(node)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = node
                                                            } else if ((node.kindSet and 1024) != 0 && node is DelegatingNode) {
                                                                var branch = node.delegate
                                                                var children = 0
                                                                while (branch != null) {
                                                                    if ((branch.kindSet and 1024) != 0) {
                                                                        if (++children == 1) {
                                                                            node = branch
                                                                        } else {
                                                                            if (nodeStack == null) nodeStack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                                            if (node != null) { nodeStack.add(node); node = null }
                                                                            nodeStack.add(branch)
                                                                        }
                                                                    }
                                                                    branch = branch.child
                                                                }
                                                                if (children == 1) continue
                                                            }
                                                            node = nodeStack.pop()
                                                        }
                                                        break
                                                    }
                                                    node = node.child
                                                }
                                            }
                                        }
                                        // With two or more targets the state comes from getFocusState(),
                                        // with one target it is that target's focusState, and with none
                                        // it is Inactive.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (hasMultipleTargets) eventNode.getFocusState()
                                                else if (focusTarget != null) focusTarget.focusState
                                                else FocusStateImpl.Inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (group == eventLastGroup) break
                        group++
                    }
                }
                // The events set is emptied before the target pass. Only invalidatedTargets
                // carries this pass's result forward.
                events.clear()
                // The target pass covers everything in focusTargets: the entries the manager held
                // when invoke began plus those the properties pass added. It uses the same group
                // and slot scan as the other two passes.
                val targetNodes = focusTargets.elements
                val targetMetadata = focusTargets.metadata
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val targetNode = targetNodes[(group shl 3) + slot] as FocusTargetNode
                                    // Targets whose isAttached is false are skipped.
                                    if (targetNode.isAttached) {
                                        val focusState = targetNode.focusState
                                        targetNode.invalidateFocus()
                                        // focusState is read before and after invalidateFocus(). refreshFocusEventNodes runs when
                                        // the value changed or when the events pass marked the
                                        // target invalidated.
                                        if (focusState != targetNode.focusState || invalidatedTargets.contains(targetNode)) {
                                            targetNode.refreshFocusEventNodes()
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (group == targetLastGroup) break
                        group++
                    }
                }
                // Both target sets are cleared before invalidateOwnerFocusState runs, so the owner
                // callback runs only after every queue of this flush is empty.
                focusTargets.clear()
                invalidatedTargets.clear()
                manager.invalidateOwnerFocusState.invoke()
                // Each collection should report isEmpty() as true after clearing. Otherwise throwIllegalStateException
                // receives a message naming it.
                if (!properties.isEmpty()) {
                    throwIllegalStateException("Unprocessed FocusProperties nodes")
                }
                if (!events.isEmpty()) {
                    throwIllegalStateException("Unprocessed FocusEvent nodes")
                }
                if (!focusTargets.isEmpty()) {
                    throwIllegalStateException("Unprocessed FocusTarget nodes")
                }
                Unit
            }
            // Case 7 reopens the catalog recipe by its slug when the catalog state is ErrorState2
            // or LoadingState2. Any other state, including null, does nothing.
            7 -> { val vm = receiver as RecipeViewModel; val state = vm.catalogRecipeState.value; when (state) { is ErrorState2 -> vm.openRecipe(state.slug); is LoadingState2 -> vm.openRecipe(state.slug); else -> {} }; Unit }
            8 -> {
                val vm = receiver as RecipeViewModel
                // The job is cancelled and cleared before cancelSession and before the screen goes
                // to ScreenHome. Case 18 repeats these steps.
                vm.generateJob?.cancel()
                vm.generateJob = null
                vm.cancelSession()
                vm.generationState.value = ScreenHome
                Unit
            }
            9 -> { (receiver as RecipeViewModel).saveCurrentGeneration(); Unit }
            // Throws ClassCastException when catalogQueryState.value is null or not a CatalogQuery.
            10 -> { val vm = receiver as RecipeViewModel; vm.searchRecipes(vm.catalogQueryState.value as CatalogQuery); Unit }
            // Cases 11 and 14 both call clearHistory, so they behave the same.
            11 -> { (receiver as RecipeViewModel).clearHistory(); Unit }
            12 -> { (receiver as RecipeViewModel).refreshHistory(); Unit }
            14 -> { (receiver as RecipeViewModel).clearHistory(); Unit }
            // Cases 16 and 17 both call generate, so they behave the same.
            16 -> { (receiver as RecipeViewModel).generate(); Unit }
            17 -> { (receiver as RecipeViewModel).generate(); Unit }
            18 -> {
                val vm = receiver as RecipeViewModel
                vm.generateJob?.cancel()
                vm.generateJob = null
                vm.cancelSession()
                vm.generationState.value = ScreenHome
                Unit
            }
            else -> {
                // Every caseIndex outside 0 to 18, negative ones included, lands here. updateState
                // is set to Idle before resetRequests runs.
                val vm = receiver as RecipeViewModel
                vm.updateState.value = Idle
                vm.resetRequests()
                Unit
            }
        }
}
