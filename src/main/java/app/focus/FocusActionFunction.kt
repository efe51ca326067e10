package app.focus

import android.app.Application
import android.os.Build
import android.view.View
import androidx.compose.ui.focus.b_2
import app.recipe.ScreenHome
import app.recipe.CatalogQuery
import app.recipe.ErrorState2
import app.recipe.Idle
import app.recipe.IngredientNormalizer
import app.recipe.LoadingState2
import app.recipe.PantryItem
import app.recipe.RecipeViewModel
import app.recipe.currentLanguage
import b.G_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Runs one of several actions chosen by caseIndex. The type that receiver is cast to depends on
 * the case, so a receiver of another type throws ClassCastException.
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
     * whatever h.w() returns.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            6 -> {
                val holder = receiver as b_2
                // holder.c runs only when the state reads Inactive. In any other state this case
                // does nothing.
                if (holder.f.G0() == f0.q_2.Inactive) {
                    holder.c.invoke()
                }
                Unit
            }
            13 -> {
                val vm = receiver as RecipeViewModel
                val empty = emptyList<PantryItem>()
                // The same empty list is put in state first and then saved, so the screen and the
                // stored pantry agree.
                vm.recipesState.value = empty
                vm.prefsStore.saveProducts(vm.ownerScope.key, empty)
                Unit
            }
            15 -> {
                val vm = receiver as RecipeViewModel
                val current = vm.recipesState.value
                // Normalized names of the current items, with empty results dropped. Adding to
                // this set returns false for a name already there, which is the duplicate test
                // below.
                val parsed = current.asSequence()
                    .map { IngredientNormalizer.normalizeName(it.name) }
                    .filter { it.isNotEmpty() }
                    .toCollection(LinkedHashSet())
                val usedIds = current.mapTo(mutableSetOf()) { it.id }
                // New ids start from System.nanoTime() and count up past every id already in use.
                var nextId = System.nanoTime()
                
                // If current ids are {5, 6} and nextId is 5, adds of 5 and 6 fail, 7 is added and
                // returned, and nextId becomes 8. mutableSetOf keeps insertion order, so last() is
                // the id just added.
                fun uniqueId(): Long {
                    while (!usedIds.add(nextId)) {
                        // Wraps from Long.MAX_VALUE to Long.MIN_VALUE explicitly, so the search
                        // keeps going round instead of stopping.
                        nextId = if (nextId == Long.MAX_VALUE) Long.MIN_VALUE else nextId + 1L
                    }
                    nextId = if (nextId == Long.MAX_VALUE) Long.MIN_VALUE else nextId + 1L
                    return usedIds.last()
                }

                // An ingredient is skipped when its normalized name is already in the pantry or
                // appeared earlier in ingredientNames. The first one that normalizes to an empty
                // name is still added, because empty names were filtered out of parsed.
                val newItems = IngredientNormalizer.ingredientNames
                    .filter { parsed.add(IngredientNormalizer.normalizeName(it)) }
                    .map { PantryItem(uniqueId(), it) }
                // Existing items keep their order, and new items follow in ingredientNames order.
                val merged = current + newItems
                val totalAdded = newItems.size
                
                // When nothing was added, state and storage are left untouched, but a message is
                // still shown.
                if (totalAdded > 0) {
                    vm.recipesState.value = merged
                    vm.prefsStore.saveProducts(vm.ownerScope.key, merged)
                }

                // Only the language code kk picks the first set of texts. Every other language
                // gets the second set.
                val kk = currentLanguage(vm.getApplication<Application>()) == "kk"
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
                // The suffix depends on the merged size, not on totalAdded. For example, 28
                // existing items plus 5 added gives 33, so the suffix about the first 30 items is
                // appended.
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
                vm.errorState.value = msg + suffix
                Unit
            }
            1 -> {
                val host = receiver as A0.C_2
                if (host.isFocused || host.hasFocus()) host.clearFocus()
                Unit
            }

            // Below SDK 29 this returns null. From 29 it returns null when D0.g_2.a(view) does.
            0 -> {
                val view = receiver as View
                // Runs only from SDK 30, ahead of the SDK 29 branch below.
                if (Build.VERSION.SDK_INT >= 30) D0.h_2.a(view, 1)
                if (Build.VERSION.SDK_INT >= 29) {
                    D0.g_2.a(view)?.let { D0.e_2(it, view) }
                } else {
                    null
                }
            }
            2 -> { val h = receiver as A0.C_2; h.w() }
            // Cases 3 and 4 do the same thing.
            3 -> { (receiver as G_2).e(); Unit }
            4 -> { (receiver as G_2).e(); Unit }
            // Three passes run in a fixed order: properties, then events, then focusTargets. The
            // events pass reads the targets collected by the first pass, and the last pass reads
            // invalidatedTargets filled by the events pass.
            5 -> {
                val manager = receiver as f0.e_2
                val properties = manager.e
                val propertyNodes = properties.b
                val propertyMetadata = properties.a
                val propertyLastGroup = propertyMetadata.size - 2
                val focusTargets = manager.c
                // walk the set's metadata groups; a byte below 0x80 marks an occupied slot
                if (propertyLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertyMetadata[group]
                        // The test is false only when every byte has its top bit set and its
                        // lowest bit clear. Such a group has no byte below 0x80, so it is skipped.
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Each group before the last scans 8 slots, and the last group scans
                            // 7. If propertyLastGroup is 2, groups 0 and 1 give 8 and group 2
                            // gives 7.
                            val slotCount = 8 - ((group - propertyLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // Slot index is group * 8 + slot.
                                    val owner = propertyNodes[(group shl 3) + slot] as f0.l_2 as a0.o_2
                                    val self = owner.b
                                    // In this pass, entries whose owner.b.n is false are skipped
                                    // entirely.
                                    if (self.n) {
                                        var stack: Q.d_2<a0.o_2>? = null
                                        var scanner: a0.o_2? = self
                                        // Every f0.r_2 reached is collected. When a node has
                                        // exactly one child with bit 1024 in d, the scan moves
                                        // straight to it. When it has more, all such children go
                                        // on a stack that is created on first need.
                                        while (scanner != null) {
                                            if (scanner is f0.r_2) {
                                                focusTargets.a(scanner)
                                            } else if ((scanner.d and 1024) != 0 && scanner is z0.n_2) {
                                                var branch = scanner.p
                                                var children = 0
                                                while (branch != null) {
                                                    if ((branch.d and 1024) != 0) {
                                                        if (++children == 1) {
                                                            scanner = branch
                                                        } else {
                                                            if (stack == null) stack = Q.d_2(arrayOfNulls<a0.o_2>(16))
                                                            if (scanner != null) { stack.c(scanner); scanner = null }
                                                            stack.c(branch)
                                                        }
                                                    }
                                                    branch = branch.g
                                                }
                                                if (children == 1) continue
                                            }
                                            scanner = z0.f_2.f(stack)
                                        }
                                        val attached = owner.b
                                        // Throws IllegalStateException when owner.b.n is false at
                                        // this point.
                                        if (!attached.n) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = Q.d_2(arrayOfNulls<a0.o_2>(16))
                                        val child = attached.g
                                        if (child == null) {
                                            z0.f_2.b(branches, attached)
                                        } else {
                                            branches.c(child)
                                        }
                                        while (branches.m()) {
                                            val top = branches.o(branches.d - 1) as a0.o_2
                                            // A node without bit 1024 in e is not scanned. It is
                                            // handed to z0.f_2.b together with branches.
                                            if ((top.e and 1024) == 0) {
                                                z0.f_2.b(branches, top)
                                                continue
                                            }
                                            var node: a0.o_2? = top
                                            while (node != null) {
                                                if ((node.d and 1024) != 0) {
                                                    var nodeStack: Q.d_2<a0.o_2>? = null
                                                    while (node != null) {
                                                        if (node is f0.r_2) {
                                                            focusTargets.a(node)
                                                        } else if ((node.d and 1024) != 0 && node is z0.n_2) {
                                                            var branch = node.p
                                                            var children = 0
                                                            while (branch != null) {
                                                                if ((branch.d and 1024) != 0) {
                                                                    if (++children == 1) {
                                                                        node = branch
                                                                    } else {
                                                                        if (nodeStack == null) nodeStack = Q.d_2(arrayOfNulls<a0.o_2>(16))
                                                                        if (node != null) { nodeStack.c(node); node = null }
                                                                        nodeStack.c(branch)
                                                                    }
                                                                }
                                                                branch = branch.g
                                                            }
                                                            if (children == 1) continue
                                                        }
                                                        node = z0.f_2.f(nodeStack)
                                                    }
                                                    // Only the first node in the g chain with bit 1024
                                                    // in d is scanned. Nodes after it are not reached
                                                    // from here.
                                                    break
                                                }
                                                node = node.g
                                            }
                                        }
                                    }
                                }
                                // Shifts the next slot's metadata byte into the low 8 bits.
                                slots = slots shr 8
                            }
                            // Fewer than 8 slots means the last group was just scanned.
                            if (slotCount != 8) break
                        }
                        if (group == propertyLastGroup) break
                        group++
                    }
                }
                // Cleared only after every entry has been visited.
                properties.b()
                val events = manager.d
                val eventNodes = events.b
                val eventMetadata = events.a
                val eventLastGroup = eventMetadata.size - 2
                val invalidatedTargets = manager.f
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventNodes[(group shl 3) + slot] as f0.c_2
                                    val owner = eventNode as a0.o_2
                                    val self = owner.b
                                    // An entry whose owner is not attached is set to Inactive
                                    // without any scan.
                                    if (!self.n) {
                                        eventNode.B(f0.q_2.Inactive)
                                    } else {
                                        var focusTarget: f0.r_2? = null
                                        var stack: Q.d_2<a0.o_2>? = null
                                        var requiresUpdate = true
                                        var hasMultipleTargets = false
                                        var scanner: a0.o_2? = self
                                        while (scanner != null) {
                                            if (scanner is f0.r_2) {
                                                if (focusTarget != null) hasMultipleTargets = true
                                                // If any found target was already collected, it is
                                                // marked invalidated and this event node is not
                                                // given a new state here.
                                                if (focusTargets.c(scanner)) {
                                                    invalidatedTargets.a(scanner)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = scanner
                                            } else if ((scanner.d and 1024) != 0 && scanner is z0.n_2) {
                                                var branch = scanner.p
                                                var children = 0
                                                while (branch != null) {
                                                    if ((branch.d and 1024) != 0) {
                                                        if (++children == 1) {
                                                            scanner = branch
                                                        } else {
                                                            if (stack == null) stack = Q.d_2(arrayOfNulls<a0.o_2>(16))
                                                            if (scanner != null) { stack.c(scanner); scanner = null }
                                                            stack.c(branch)
                                                        }
                                                    }
                                                    branch = branch.g
                                                }
                                                if (children == 1) continue
                                            }
                                            scanner = z0.f_2.f(stack)
                                        }
                                        val attached = owner.b
                                        if (!attached.n) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = Q.d_2(arrayOfNulls<a0.o_2>(16))
                                        val child = attached.g
                                        if (child == null) {
                                            z0.f_2.b(branches, attached)
                                        } else {
                                            branches.c(child)
                                        }
                                        while (branches.m()) {
                                            val top = branches.o(branches.d - 1) as a0.o_2
                                            if ((top.e and 1024) == 0) {
                                                z0.f_2.b(branches, top)
                                            } else {
                                                var node: a0.o_2? = top
                                                while (node != null) {
                                                    if ((node.d and 1024) != 0) {
                                                        var nodeStack: Q.d_2<a0.o_2>? = null
                                                        while (node != null) {
                                                            if (node is f0.r_2) {
                                                                if (focusTarget != null) hasMultipleTargets = true
                                                                if (focusTargets.c(node)) {
                                                                    invalidatedTargets.a(node)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = node
                                                            } else if ((node.d and 1024) != 0 && node is z0.n_2) {
                                                                var branch = node.p
                                                                var children = 0
                                                                while (branch != null) {
                                                                    if ((branch.d and 1024) != 0) {
                                                                        if (++children == 1) {
                                                                            node = branch
                                                                        } else {
                                                                            if (nodeStack == null) nodeStack = Q.d_2(arrayOfNulls<a0.o_2>(16))
                                                                            if (node != null) { nodeStack.c(node); node = null }
                                                                            nodeStack.c(branch)
                                                                        }
                                                                    }
                                                                    branch = branch.g
                                                                }
                                                                if (children == 1) continue
                                                            }
                                                            node = z0.f_2.f(nodeStack)
                                                        }
                                                        break
                                                    }
                                                    node = node.g
                                                }
                                            }
                                        }
                                        // With two or more targets the state comes from f0.d_2.o,
                                        // with one target it is that target's G0(), and with none
                                        // it is Inactive.
                                        if (requiresUpdate) {
                                            eventNode.B(
                                                if (hasMultipleTargets) f0.d_2.o(eventNode)
                                                else if (focusTarget != null) focusTarget.G0()
                                                else f0.q_2.Inactive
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
                events.b()
                val targetNodes = focusTargets.b
                val targetMetadata = focusTargets.a
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val targetNode = targetNodes[(group shl 3) + slot] as f0.r_2
                                    // Targets whose n is false are skipped.
                                    if (targetNode.n) {
                                        val focusState = targetNode.G0()
                                        targetNode.J0()
                                        // G0() is read before and after J0(). f0.d_2.A runs when
                                        // the value changed or when the events pass marked the
                                        // target invalidated.
                                        if (focusState != targetNode.G0() || invalidatedTargets.c(targetNode)) {
                                            f0.d_2.A(targetNode)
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
                focusTargets.b()
                invalidatedTargets.b()
                // Runs only after all three collections and invalidatedTargets have been cleared.
                manager.b.invoke()
                // Each collection should report g() as true after clearing. Otherwise p3.f_2.t
                // receives a message naming it.
                if (!properties.g()) {
                    p3.f_2.t("Unprocessed FocusProperties nodes")
                }
                if (!events.g()) {
                    p3.f_2.t("Unprocessed FocusEvent nodes")
                }
                if (!focusTargets.g()) {
                    p3.f_2.t("Unprocessed FocusTarget nodes")
                }
                Unit
            }
            // Only ErrorState2 and LoadingState2 carry a slug to reopen. Any other state is
            // ignored.
            7 -> { val vm = receiver as RecipeViewModel; val s = vm.searchQueryState.value; when (s) { is ErrorState2 -> vm.openRecipe(s.slug); is LoadingState2 -> vm.openRecipe(s.slug); else -> {} }; Unit }
            8 -> {
                val vm = receiver as RecipeViewModel
                // The job is cancelled and cleared before cancelSession and before the screen goes
                // to AuthAnonymous. Case 18 repeats these steps.
                vm.generateJob?.cancel()
                vm.generateJob = null
                vm.cancelSession()
                vm.screenState.value = ScreenHome
                Unit
            }
            9 -> { (receiver as RecipeViewModel).loadSession(); Unit }
            // Throws ClassCastException when selectedState.value is null or not a CatalogQuery.
            10 -> { val vm = receiver as RecipeViewModel; vm.searchRecipes(vm.selectedState.value as CatalogQuery); Unit }
            11 -> { (receiver as RecipeViewModel).logout(); Unit }
            12 -> { (receiver as RecipeViewModel).syncFavorites(); Unit }
            // Same action as case 11.
            14 -> { (receiver as RecipeViewModel).logout(); Unit }
            16 -> { (receiver as RecipeViewModel).generate(); Unit }
            // Same action as case 16.
            17 -> { (receiver as RecipeViewModel).generate(); Unit }
            18 -> {
                val vm = receiver as RecipeViewModel
                vm.generateJob?.cancel()
                vm.generateJob = null
                vm.cancelSession()
                vm.screenState.value = ScreenHome
                Unit
            }
            else -> {
                // Every caseIndex not listed above, including negative values, lands here and
                // needs a RecipeViewModel receiver.
                val vm = receiver as RecipeViewModel
                vm.updateState.value = Idle
                vm.resetRequests()
                Unit
            }
        }
}
