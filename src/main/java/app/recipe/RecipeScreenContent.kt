/*
 * Renders the recipe screen body as a padded, full-size Box that shows one view chosen from the
 * state it receives. Compose `State` values come in read-only; view-local `MutableState` flags
 * such as `openedRecipe`, `screenMode`, `signInOpen` and `signInSource` are written back directly
 * by the callbacks here. View-model work goes through method references, `viewModel.action(name,
 * n)` lambdas and `viewModel.input(n)` callbacks. Any `screenMode` other than COOK, CATALOG or
 * HISTORY falls through to the settings tab.
 */
package app.recipe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.recipe.ui.showCatalogRecipe
import app.ui.callbacks.ActionRouter
import app.recipe.ui.showCatalogScreen

/**
 * Shows one view at a time. An opened recipe comes first, then an opened catalog recipe, then the
 * view chosen by screenMode.
 */
@Composable
internal fun RecipeScreenContent(
    padding: PaddingValues,
    catalogRecipeOpen: Boolean,
    viewModel: RecipeViewModel,
    signInOpen: MutableState<Boolean>,
    catalogListState: LazyListState,
    screenMode: MutableState<RecipeScreen>,
    adStore: AdChoiceStore,
    adChoiceOpen: MutableState<Boolean>,
    openedRecipe: MutableState<Recipe?>,
    catalogRecipe: State<CatalogRecipeState>,
    generation: State<ScreenState>,
    pantry: State<List<PantryItem>>,
    equipment: State<Set<String>>,
    settings: State<GeneratorSettings>,
    addProductOpen: MutableState<Boolean>,
    settingsSheetOpen: MutableState<Boolean>,
    capabilities: State<Capabilities>,
    session: State<AuthSession>,
    canSave: State<Boolean>,
    saveStatus: State<CatalogScreenState>,
    signInSource: MutableState<Int>,
    catalogResult: State<ScreenModel>,
    catalogQuery: State<CatalogQuery>,
    history: State<List<HistoryEntry>>,
    historyLoading: State<Boolean>,
    historyError: State<String>,
) {
    // `padding` is applied before `fillMaxSize`, so the content fills the space left inside the
    // caller's insets. The Box scope lets the two `OutlinedButton`s pin themselves to bottom
    // corners with `Modifier.align`.
    Box(Modifier.padding(padding).fillMaxSize()) {
        // Reading `openedRecipe.value` here makes this branch recompose whenever a recipe is
        // opened or cleared, including from the `GenerationResults` callbacks below.
        if (openedRecipe.value != null) {
            // Later Box children draw on top, so the submit button overlays the bottom-end corner
            // of the detail. Its lambda reads `openedRecipe` again when clicked, not when
            // composed.
            RecipeDetail(openedRecipe.value!!)
            // A generated recipe can be offered to the catalog (moderation).
            OutlinedButton({ viewModel.viewModelScope.launch { viewModel.submitRecipe(openedRecipe.value!!) } }, Modifier.align(Alignment.BottomEnd).padding(16.dp), content = ButtonPreviews.outlinedButtonVote)
        } else if (catalogRecipeOpen) {
            // The current catalog recipe state and a retry action are handed to the catalog recipe
            // view. The back button below is drawn over its bottom-start corner.
            showCatalogRecipe(
                catalogRecipe.value,
                viewModel.action("retryCatalogRecipe", 7),
            )
            // An opened catalog recipe goes back to the catalog list.
            OutlinedButton(viewModel::cancelSearch, Modifier.align(Alignment.BottomStart).padding(16.dp), content = ButtonPreviews.outlinedButtonAlt)
        } else when {
            // Binding `generation.value` to `content` lets the `is` branches smart-cast and read
            // `message` and `result`. `ScreenHome` and `ScreenGenerating` are matched by equality.
            screenMode.value == RecipeScreen.COOK -> when (val content = generation.value) {
                // The add-product and settings callbacks only raise sheet flags for the caller to
                // act on. Generation goes straight to `viewModel::generate`.
                ScreenHome -> HomeTab(
                    pantry.value,
                    equipment.value,
                    settings.value,
                    { addProductOpen.value = true },
                    viewModel.input(7),
                    viewModel.action("fillBasicProducts", 15),
                    viewModel.input(8),
                    { settingsSheetOpen.value = true },
                    viewModel::generate,
                )

                // While generating, a progress section takes the place of the results.
                ScreenGenerating -> GeneratingSection()

                is ErrorState -> ErrorSection(
                    message = content.message,
                    onRetry = viewModel::generate,
                    onBack = viewModel.action("resetGeneration", 8),
                )

                is SuccessState -> GenerationResults(
                    content.result,
                    capabilities.value,
                    session.value.authenticated,
                    canSave.value,
                    saveStatus.value,
                    { openedRecipe.value = it },
                    viewModel.action("resetGeneration", 18),
                    { openedRecipe.value = it },
                    viewModel::saveCurrentGeneration,
                    {
                        // signInSource records which action raised signInOpen: 1 here, 2 in the
                        // next callback and 3 from history.
                        signInSource.value = 1
                        signInOpen.value = true
                    },
                    {
                        signInSource.value = 2
                        signInOpen.value = true
                    },
                )
            }

            // `catalogListState` is owned by the caller, so the list's scroll position is kept
            // while this branch is not shown.
            screenMode.value == RecipeScreen.CATALOG -> showCatalogScreen(
                catalogResult.value,
                catalogQuery.value,
                capabilities.value,
                catalogListState,
                viewModel.input(4),
                viewModel.input(5),
                viewModel.action("retryCatalog", 10),
                viewModel.input(6),
            )

            // `onUseAgain` runs `ActionRouter` with the entry first, then sets the mode to COOK.
            // That last write decides which tab shows, even if the router changed `screenMode`.
            // Clearing history here and in settings use the same action name with different
            // numbers.
            screenMode.value == RecipeScreen.HISTORY -> HistoryTab(
                items = history.value,
                isLoggedIn = session.value.authenticated,
                loading = historyLoading.value,
                error = historyError.value,
                onUseAgain = { entry ->
                    ActionRouter(viewModel, 7, screenMode).invoke(entry)
                    screenMode.value = RecipeScreen.COOK
                },
                onClear = viewModel.action("clearHistory", 11),
                onRefresh = viewModel.action("refreshHistory", 12),
                onSignIn = {
                    signInSource.value = 3
                    signInOpen.value = true
                },
            )

            else -> SettingsTab(
                viewModel.action("clearProducts", 13),
                viewModel.action("clearHistory", 14),
                adStore,
                { adChoiceOpen.value = true },
            )
        }
    }
}
