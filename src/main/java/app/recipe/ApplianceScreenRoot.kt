package app.recipe

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The app root: the tab content (RecipeScreenContent), the bottom bar and the dialogs it hosts, and a
 * snackbar for the view model's one-shot message.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApplianceScreen(viewModel: RecipeViewModel = viewModel()) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val adStore = remember { AdChoiceStore(context) }
    val screenMode = rememberSaveable { mutableStateOf(RecipeScreen.COOK) }
    val dialogState = remember { mutableStateOf<Recipe?>(null) }
    val todayState = remember { mutableStateOf(false) }
    val recipeQueue = remember { mutableStateOf(0) }
    val quickSearch = remember { mutableStateOf(false) }
    val pageState = remember { mutableStateOf(false) }
    val tabState = remember { mutableStateOf(false) }
    val updateDismissed = remember { mutableStateOf(false) }
    val navigation = rememberLazyListState()
    val snackbar = remember { SnackbarHostState() }

    val progressState = viewModel.searchQuery.collectAsState() as State<CatalogRecipeState>
    val contentState = viewModel.screen.collectAsState()
    val items = viewModel.recipes.collectAsState()
    val selectedIds = viewModel.favorites.collectAsState()
    val filterState = viewModel.filter.collectAsState()
    val productsState = viewModel.search.collectAsState()
    val settingsState = viewModel.filterFlow.collectAsState()
    val canEdit = viewModel.loading.collectAsState()
    val sortState = viewModel.content.collectAsState() as State<CatalogScreenState>
    val catalogQuery = viewModel.detail.collectAsState() as State<ScreenModel>
    val catalogPage = viewModel.selected.collectAsState()
    val historyItems = viewModel.language.collectAsState()
    val historyFlag = viewModel.auth.collectAsState()
    val historySearch = viewModel.message.collectAsState()
    val updateCheck = viewModel.catalog.collectAsState()
    val apkState = viewModel.update.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.error.collect { message ->
            if (message.isNotEmpty()) {
                viewModel.errorState.value = ""
                snackbar.showSnackbar(message)
            }
        }
    }
    val retryable = progressState.value != IdleStateObject
    BackHandler(dialogState.value != null || retryable) {
        if (dialogState.value != null) dialogState.value = null else viewModel.cancelSearch()
    }

    val update = (updateCheck.value as? UpdateRequired)?.update
    if (update != null && update.minimumSupportedVersionCode > 17) {
        // This version is no longer supported: only the update is offered.
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.update_required_title))
            Text(stringResource(R.string.update_required_text, update.latestVersionName))
            ApplianceDetails(update, apkState.value, (apkState.value as? ErrorMessage)?.message.orEmpty(), viewModel::startUpdateDownload, viewModel::installUpdate)
        }
        return
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        bottomBar = {
            if (dialogState.value == null && !retryable) NavigationBar {
                RecipeScreen.items.forEach { tab ->
                    NavigationBarItem(
                        screenMode.value == tab,
                        {
                            screenMode.value = tab
                            if (tab == RecipeScreen.HISTORY) viewModel.refreshHistory()
                            if (tab == RecipeScreen.CATALOG && viewModel.detail.value !is ContentState) viewModel.searchRecipes(viewModel.selected.value)
                        },
                        { Icon(categoryIcons[tab.ordinal], null) },
                        label = { Text(localizedText(tab.ru, tab.kk)) },
                    )
                }
            }
        },
    ) { padding ->
        RecipeScreenContent(
            padding, retryable, viewModel, todayState, navigation, screenMode, adStore, tabState, dialogState,
            progressState, contentState, items, selectedIds, filterState, quickSearch, pageState, productsState,
            settingsState, canEdit, sortState, recipeQueue, catalogQuery, catalogPage, historyItems, historyFlag,
            historySearch,
        )
    }

    if (update != null && !updateDismissed.value) {
        AlertDialog(
            { updateDismissed.value = true },
            confirmButton = {},
            dismissButton = { TextButton({ updateDismissed.value = true }) { Text(stringResource(R.string.dialog_later)) } },
            title = { Text(stringResource(R.string.update_download)) },
            text = {
                ApplianceDetails(update, apkState.value, (apkState.value as? ErrorMessage)?.message.orEmpty(), viewModel::startUpdateDownload, viewModel::installUpdate)
            },
        )
    }
    if (pageState.value) {
        ModalBottomSheet({ pageState.value = false }) {
            ApplianceToggleRow(filterState.value, productsState.value, { pageState.value = false }, viewModel::updateSettings)
        }
    }
    if (quickSearch.value) {
        AddProductDialog({ quickSearch.value = false }, viewModel::addProduct)
    }
    if (todayState.value) {
        SignInDialog(
            settingsState.value,
            productsState.value,
            { login, password ->
                // From the results (1, 2) a guest's pending generation goes along to be saved.
                viewModel.signIn(login, password, if (recipeQueue.value == 3) null else viewModel.savedSession)
                todayState.value = false
            },
            { OpenUrlAction(uriHandler, 2).invoke() },
            { todayState.value = false },
        )
    }
}
