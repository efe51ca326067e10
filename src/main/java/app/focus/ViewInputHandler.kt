/*
 * Routes one-argument UI events by kind. Kinds 0 and 1 act on an AndroidComposeView: they register
 * an end-of-apply listener or move focus into Android views. The other kinds act on a
 * RecipeViewModel to search, page, open recipes, and edit the pantry, equipment and generator
 * settings. Edits update view-model state first and then persist it through prefsStore. Each
 * branch casts its argument and receiver, so every kind must come with matching types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.focus

import android.view.FocusFinder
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

class ViewInputHandler(kind: Int, receiver: Any) : (Any?) -> Any? {
    val kind = kind
    private val receiver = receiver

    
    override fun invoke(x: Any?): Any? {
        when (kind) {
            0 -> {
                val p0 = x as () -> Unit
                val r = receiver as AndroidComposeView
                r.registerOnEndApplyChangesListener(p0)
                return Unit
            }
            1 -> {
                val p0 = x as FocusDirection
                val r = receiver as AndroidComposeView
                // Enter and Exit are rejected before conversion and report that focus did not
                // move.
                if (p0 == FocusDirection.Enter || p0 == FocusDirection.Exit) {
                    return false
                }
                val dir = p0.toAndroidFocusDirection() ?: throw IllegalStateException("Invalid focus direction")
                val rect = r.onFetchFocusRect()?.toAndroidRect()
                // With a focus rect, the search starts from that rect; without one, it starts from
                // the view's currently focused child.
                val focused = FocusFinder.getInstance().let { finder ->
                    if (rect == null) finder.findNextFocus(r, r.findFocus(), dir) else finder.findNextFocusFromRect(r, rect, dir)
                }
                // The result is whether the found view accepted focus, given the direction and
                // rect.
                return if (focused == null) false else focused.requestInteropFocus(dir, rect)
            }
            4 -> {
                val query = x as CatalogQuery
                val r = receiver as RecipeViewModel
                // Applying also resets to page 1. The query is searched only if it passes
                // validation.
                val firstPageQuery = query.normalized().copy(page = 1)
                if (firstPageQuery.validate().isEmpty()) {
                    r.searchRecipes(firstPageQuery)
                }
                return Unit
            }
            5 -> {
                val page = x as Number
                val pageInt = page.toInt()
                val r = receiver as RecipeViewModel
                // Paging is ignored unless results are currently shown.
                val content = r.catalogResultState.value as? ContentState
                if (content != null) {
                    val results = content.result
                    // Example: with 5 pages, a request for page 9 clamps to 5 and page 0 clamps to
                    // 1; nothing is searched if the result equals the current page.
                    val newPage = pageInt.coerceIn(1, results.pageCount)
                    if (newPage != results.page) {
                        // Only the page changes; the rest of the current query is kept.
                        val pageQuery = (r.catalogQueryState.value as CatalogQuery).copy(page = if (newPage < 1) 1 else newPage)
                        r.searchRecipes(pageQuery)
                    }
                }
                return Unit
            }
            6 -> {
                val slug = x as String
                val r = receiver as RecipeViewModel
                r.openRecipe(slug)
                return Unit
            }
            7 -> {
                val idLong = x as Number
                val idVal = idLong.toLong()
                val r = receiver as RecipeViewModel
                val items = r.pantryState.value
                val updated = ArrayList<PantryItem>()
                // Every item with the given id is dropped, so duplicate ids are all removed; an
                // absent id leaves the list unchanged, but it is still saved.
                for (item in items) {
                    if (item.id != idVal) {
                        updated.add(item)
                    }
                }
                r.pantryState.value = updated
                val scope = r.ownerScope.key
                r.prefsStore.saveProducts(scope, r.pantryState.value)
                return Unit
            }
            8 -> {
                val equipment = x as String
                val r = receiver as RecipeViewModel
                val currentSet = r.equipmentState.value.toMutableSet()
                // add returns false when the item is already present, so this toggles: present
                // items are removed and absent ones are added.
                if (!currentSet.add(equipment)) {
                    currentSet.remove(equipment)
                }
                r.equipmentState.value = currentSet
                val scope = r.ownerScope.key
                val newSet = r.equipmentState.value
                r.prefsStore.saveEquipment(scope, newSet)
                return Unit
            }
            else -> {
                val update = x as (Any?) -> Any?
                val r = receiver as RecipeViewModel
                val stateSettings = r.settingsState
                val currentSettings = stateSettings.value
                // The caller's function maps the current settings to new ones, and the result must
                // be a GeneratorSettings.
                val newSettings = update.invoke(currentSettings) as GeneratorSettings
                val allowedLanguages = RecipeConstants.recipeLanguageCodes
                val allowedCuisines = RecipeConstants.cuisineKeys
                // Settings with an unknown language or cuisine are dropped silently, leaving both
                // state and storage unchanged.
                if (newSettings.recipeLanguage in allowedLanguages && newSettings.cuisine in allowedCuisines) {
                    stateSettings.value = newSettings
                    val storage = r.prefsStore
                    val language = newSettings.recipeLanguage
                    val cuisine = newSettings.cuisine
                    require(language in allowedLanguages && cuisine in allowedCuisines)
                    storage.saveRecipeSettings(language, cuisine)
                }
                return Unit
            }
        }
    }
}
