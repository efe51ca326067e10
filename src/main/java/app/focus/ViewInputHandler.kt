@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.focus

import android.view.FocusFinder
import android.view.KeyCharacterMap
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.platform.AndroidComposeView
import app.recipe.CatalogQuery
import app.recipe.ContentState
import app.recipe.GeneratorSettings
import app.recipe.PantryItem
import app.recipe.RecipeConstants
import app.recipe.RecipeViewModel
import kotlin.jvm.internal.Ref

/**
 * Dispatches on kind. Each branch casts the receiver and the argument to its own types, so a
 * mismatched pair throws ClassCastException.
 */
class ViewInputHandler(kind: Int, receiver: Any) : (Any?) -> Any? {
    val kind = kind
    private val receiver = receiver

    
    override fun invoke(x: Any?): Any? {
        when (kind) {
            0 -> {
                val p0 = x as () -> Unit
                val r = receiver as AndroidComposeView
                // A callback that is already pending is not added a second time.
                r.registerOnEndApplyChangesListener(p0)
                return Unit
            }
            1 -> {
                val p0 = x as FocusDirection
                val r = receiver as AndroidComposeView
                // Values 7 and 8 never reach FocusFinder and always report that focus did not
                // move.
                if (p0 == FocusDirection.Enter || p0 == FocusDirection.Exit) {
                    return false
                }
                // Any other value without a matching code fails loudly rather than searching in a
                // default direction.
                val dir = p0.toAndroidFocusDirection() ?: throw IllegalStateException("Invalid focus direction")
                val rect = r.onFetchFocusRect()?.toAndroidRect()
                // Without owner bounds the search starts from the currently focused view; with
                // bounds it starts from that rectangle.
                val focused = FocusFinder.getInstance().let { finder ->
                    if (rect == null) finder.findNextFocus(r, r.findFocus(), dir) else finder.findNextFocusFromRect(r, rect, dir)
                }
                return if (focused == null) false else focused.requestInteropFocus(dir, rect)
            }
            2 -> {
                val p0 = x as KeyEventHolder
                val r = receiver as KeyInputState
                val keyEvent = p0.keyEvent
                var finalCharInput: CharInput? = null
                if (keyEvent.action == 0) {
                    val unicodeChar = keyEvent.unicodeChar
                    if (!Character.isISOControl(unicodeChar)) {
                        // First get the dead key state if any
                        val deadKeyStart = unicodeChar and Integer.MIN_VALUE
                        // Clearing the high bit leaves the accent itself. It is stored for the
                        // next key, and this key produces no text.
                        val deadKeyFinal = unicodeChar and Integer.MIN_VALUE.inv()
                        var keyToEvaluate: Int? = unicodeChar
                        
                        if (deadKeyStart != 0) {
                            r.deadKey.deadChar = deadKeyFinal
                            keyToEvaluate = null
                        } else {
                            val existingDeadKey = r.deadKey.deadChar
                            if (existingDeadKey != null) {
                                // Combines the stored accent with this key, e.g. an acute accent
                                // followed by "e".
                                keyToEvaluate = KeyCharacterMap.getDeadChar(existingDeadKey, unicodeChar)
                                // A result of 0 means the pair has no combined form, so the plain
                                // key is used and the accent is dropped.
                                if (keyToEvaluate == 0) keyToEvaluate = null
                                if (keyToEvaluate == null) keyToEvaluate = unicodeChar
                                // The stored accent is consumed by the next printable key whether
                                // or not it combined.
                                r.deadKey.deadChar = null
                            }
                        }
                        if (keyToEvaluate != null) {
                            finalCharInput = CharInput(StringBuilder().appendCodePoint(keyToEvaluate).toString(), 1)
                        }
                    }
                }
                
                val codePoint = finalCharInput
                val dwVar = r.pending
                val editable = r.editable
                // Typed text is consumed only when editable; returning false lets a read-only
                // field pass the key on.
                if (codePoint != null) {
                    if (editable) {
                        r.emit(StringResources.singleEdit(codePoint))
                        dwVar.cachedValue = null
                        return true
                    }
                    return false
                }
                if (StringResources.eventType(keyEvent) == 2) {
                    val softCode = r.keyMap.command(keyEvent)
                    // Command 0 means the key maps to nothing here.
                    if (softCode == 0) return false
                    
                    // Codes 1..17 and 26..43 run even when not editable; 18..25 and 44..48 need an
                    // editable field. Anything outside 1..48 throws.
                    val isShortcut = when (softCode) {
                        in 1..17 -> true
                        in 26..43 -> true
                        in 18..25 -> false
                        in 44..48 -> false
                        else -> throw NullPointerException()
                    }
                    
                    if (isShortcut || editable) {
                        // Starts as handled; KeyAction may clear it, and that decides the return
                        // value.
                        val n = Ref.BooleanRef()
                        n.element = true
                        val guts = KeyAction(softCode, r, n)
                        val pendingChars = r.textState.layoutResult()
                        val keyState = r.textValue
                        val keyboard = r.offsetMapping
                        val keyPending = KeyPending(keyState, keyboard, pendingChars, dwVar)
                        guts.invoke(keyPending)
                        
                        // if pending modifications
                        if (keyPending.selection != keyState.selection || keyPending.text != keyState.text) {
                            // onValueChange fires only when the text or the selection actually
                            // changed.
                            val mappedState = keyState.copy(keyPending.text, keyPending.selection)
                            r.onValueChange.invoke(mappedState)
                        }
                        // Marked dirty after any command, even one that changed nothing.
                        r.changeTracker?.dirty = true
                        return n.element
                    }
                }
                return false
            }
            3 -> {
                val throwable = x as Throwable?
                val r = receiver as ErrorSink
                // The throwable may be null and is forwarded as is.
                r.onError(throwable)
                return Unit
            }
            4 -> {
                val filter = x as CatalogQuery
                val r = receiver as RecipeViewModel
                // Clearing also resets to page 1. The query is applied only if nothing stays
                // selected afterwards.
                val modifiedFilter = filter.normalized().copy(page = 1)
                if (modifiedFilter.validate().isEmpty()) {
                    r.searchRecipes(modifiedFilter)
                }
                return Unit
            }
            5 -> {
                val page = x as Number
                val pageInt = page.toInt()
                val r = receiver as RecipeViewModel
                // Nothing happens unless content is currently loaded.
                val q = r.detailState.value as? ContentState
                if (q != null) {
                    val metadata = q.result
                    // Clamped to the valid range, e.g. 9 with 5 pages gives 5. coerceIn throws if
                    // pageCount is below 1.
                    val newPage = pageInt.coerceIn(1, metadata.pageCount)
                    // Requesting the current page issues no new query.
                    if (newPage != metadata.page) {
                        val activeFilter = (r.selectedState.value as CatalogQuery).copy(page = if (newPage < 1) 1 else newPage)
                        r.searchRecipes(activeFilter)
                    }
                }
                return Unit
            }
            6 -> {
                val q = x as String
                val r = receiver as RecipeViewModel
                r.openRecipe(q)
                return Unit
            }
            7 -> {
                val idLong = x as Number
                val idVal = idLong.toLong()
                val r = receiver as RecipeViewModel
                val mutableItems = r.recipesState.value
                val updated = ArrayList<PantryItem>()
                // Drops every item with this id; an unknown id leaves the list unchanged but still
                // saves it.
                for (item in mutableItems) {
                    if (item.id != idVal) {
                        updated.add(item)
                    }
                }
                r.recipesState.value = updated
                val userId = r.ownerScope.key
                r.prefsStore.saveProducts(userId, r.recipesState.value)
                return Unit
            }
            8 -> {
                val equipment = x as String
                val r = receiver as RecipeViewModel
                val currentSet = r.favoritesState.value.toMutableSet()
                // Toggle: if the item was already present, add fails and it is removed instead.
                if (!currentSet.add(equipment)) {
                    currentSet.remove(equipment)
                }
                r.favoritesState.value = currentSet
                val userId = r.ownerScope.key
                val newSet = r.favoritesState.value
                // Stored under a per-user key, so each user keeps a separate set.
                r.prefsStore.saveEquipment(userId, newSet)
                return Unit
            }
            else -> {
                val p0 = x as (Any?) -> Any?
                val r = receiver as RecipeViewModel
                val stateSettings = r.filterState
                val currentSettings = stateSettings.value
                val newSettings = p0.invoke(currentSettings) as GeneratorSettings
                val allowedLanguages = RecipeConstants.recipeLanguageCodes
                val allowedCuisines = RecipeConstants.cuisineKeys
                // Settings whose language or cuisine is not in the allowed lists are silently
                // ignored, leaving both state and prefs unchanged.
                if (newSettings.recipeLanguage in allowedLanguages && newSettings.cuisine in allowedCuisines) {
                    stateSettings.value = newSettings
                    val storage = r.prefsStore
                    val language = newSettings.recipeLanguage
                    val cuisine = newSettings.cuisine
                    require(language in allowedLanguages && cuisine in allowedCuisines)
                    // apply() writes asynchronously; the in-memory state is already updated.
                    storage.saveRecipeSettings(language, cuisine)
                }
                return Unit
            }
        }
    }
}
