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
import app.recipe.ui.showLoadState
import app.ui.callbacks.ActionRouter
import app.recipe.ui.showRecipeScreen

/**
 * Shows one view at a time. An open dialog comes first, then the retryable catalog load, then the
 * view chosen by screenMode.
 */
@Composable
internal fun RecipeScreenContent(
    padding: PaddingValues,
    retryable: Boolean,
    viewModel: RecipeViewModel,
    todayState: MutableState<Boolean>,
    navigation: LazyListState,
    screenMode: MutableState<RecipeScreen>,
    errorHandler: AdChoiceStore,
    tabState: MutableState<Boolean>,
    dialogState: MutableState<Recipe?>,
    progressState: State<CatalogRecipeState>,
    contentState: State<ScreenState>,
    items: State<List<PantryItem>>,
    selectedIds: State<Set<String>>,
    filterState: State<GeneratorSettings>,
    quickSearch: MutableState<Boolean>,
    pageState: MutableState<Boolean>,
    productsState: State<Capabilities>,
    settingsState: State<AuthSession>,
    canEdit: State<Boolean>,
    sortState: State<CatalogScreenState>,
    recipeQueue: MutableState<Int>,
    catalogQuery: State<ScreenModel>,
    catalogPage: State<CatalogQuery>,
    historyItems: State<List<HistoryEntry>>,
    historyFlag: State<Boolean>,
    historySearch: State<String>,
) {
    // Padding is applied before fillMaxSize, so the content fills only the space inside the
    // padding.
    Box(Modifier.padding(padding).fillMaxSize()) {
        // A recipe set by the result section replaces all other content here. Setting it back to
        // null brings back the view picked below.
        if (dialogState.value != null) {
            ApplianceRow(dialogState.value!!)
            // A generated recipe can be offered to the catalog (moderation).
            OutlinedButton({ viewModel.viewModelScope.launch { viewModel.submitRecipe(dialogState.value!!) } }, Modifier.align(Alignment.BottomEnd).padding(16.dp), content = ButtonPreviews.outlinedButtonVote)
        } else if (retryable) {
            showLoadState(
                progressState.value,
                viewModel.action("retryCatalogRecipe", 7),
            )
            // An opened catalog recipe goes back to the catalog list.
            OutlinedButton(viewModel::cancelSearch, Modifier.align(Alignment.BottomStart).padding(16.dp), content = ButtonPreviews.outlinedButtonAlt)
        } else when {
            // Modes are checked in this order. Any mode other than COOK, CATALOG or HISTORY falls
            // through to the settings section.
            screenMode.value == RecipeScreen.COOK -> when (val content = contentState.value) {
                ScreenHome -> ApplianceCatalog(
                    items.value,
                    selectedIds.value,
                    filterState.value,
                    { quickSearch.value = true },
                    viewModel.input(7),
                    viewModel.action("fillBasicProducts", 15),
                    viewModel.input(8),
                    { pageState.value = true },
                    viewModel::generate,
                )

                // While loading, the about section takes the place of the results.
                ScreenGenerating -> AboutSection()

                is ErrorState -> ErrorSection(
                    message = content.message,
                    onRetry = viewModel::generate,
                    onBack = viewModel.action("resetGeneration", 8),
                )

                is SuccessState -> ApplianceCardFrame(
                    content.result,
                    productsState.value,
                    settingsState.value.authenticated,
                    canEdit.value,
                    sortState.value,
                    { dialogState.value = it },
                    viewModel.action("resetGeneration", 18),
                    { dialogState.value = it },
                    viewModel::saveCurrentGeneration,
                    {
                        // recipeQueue records which action raised todayState: 1 here, 2 in the
                        // next callback and 3 from history.
                        recipeQueue.value = 1
                        todayState.value = true
                    },
                    {
                        recipeQueue.value = 2
                        todayState.value = true
                    },
                )
            }

            screenMode.value == RecipeScreen.CATALOG -> showRecipeScreen(
                catalogQuery.value,
                catalogPage.value,
                productsState.value,
                navigation,
                viewModel.input(4),
                viewModel.input(5),
                viewModel.action("retryCatalog", 10),
                viewModel.input(6),
            )

            // Reusing a history entry also switches to COOK mode, so the cook view shows next.
            screenMode.value == RecipeScreen.HISTORY -> ApplianceResultsList(
                items = historyItems.value,
                isLoggedIn = settingsState.value.authenticated,
                loading = historyFlag.value,
                error = historySearch.value,
                onUseAgain = { entry ->
                    ActionRouter(viewModel, 7, screenMode).invoke(entry)
                    screenMode.value = RecipeScreen.COOK
                },
                onDelete = viewModel.action("clearHistory", 11),
                onRetry = viewModel.action("refreshHistory", 12),
                onOpen = {
                    recipeQueue.value = 3
                    todayState.value = true
                },
            )

            else -> ApplianceActions(
                viewModel.action("clearProducts", 13),
                viewModel.action("clearHistory", 14),
                errorHandler,
                { tabState.value = true },
            )
        }
    }
}
