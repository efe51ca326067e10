package app.recipe

import androidx.activity.compose.BackHandler as SystemBackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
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
    SystemBackHandler(dialogState.value != null || retryable, remember(viewModel) { BackHandler(viewModel, dialogState, 0) })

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
        topBar = {
            TopAppBar(
                { Text(stringResource(R.string.app_name)) },
                actions = {
                    TextButton({
                        recipeQueue.value = 0
                        todayState.value = true
                    }) { Text(if (settingsState.value.authenticated) settingsState.value.displayName else stringResource(R.string.login)) }
                },
            )
        },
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
        AddProductDialog(remember(viewModel) { IngredientUpsert(viewModel, quickSearch) }) { quickSearch.value = false }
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
            OpenUrlAction(uriHandler, 2),
            BackHandler(viewModel, todayState, 1),
            { todayState.value = false },
        )
    }
}

/** The add-product form: name, amount, unit and the product's state; add hands them to onAdd. */
@Composable
private fun AddProductDialog(onAdd: (Any?, Any?, Any?, Any?, Any?) -> Any?, onDismiss: () -> Unit) {
    val name = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val unit = remember { mutableStateOf("по наличию") }
    val source = remember { mutableStateOf(IngredientSourceState("unknown", "unknown", "unknown", "unknown")) }
    AlertDialog(
        onDismiss,
        confirmButton = {
            Button({ onAdd(name.value, amount.value, unit.value, "обычное", source.value) }, enabled = name.value.isNotBlank()) {
                Text(localizedText("Добавить", "Қосу"))
            }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.dialog_cancel)) } },
        title = { Text(localizedText("Добавить продукт", "Өнім қосу")) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(name.value, { name.value = it }, label = { Text(localizedText("Продукт", "Өнім")) }, singleLine = true)
                OutlinedTextField(amount.value, { v -> amount.value = v.filter { it.isDigit() || it == '.' || it == ',' } },
                    label = { Text(localizedText("Количество", "Мөлшері")) }, singleLine = true)
                SectionCard(stringResource(R.string.product_unit, ""), RecipeUi.defaultItems, unit.value) { unit.value = it }
                Text(stringResource(R.string.product_state_hint), style = MaterialTheme.typography.bodySmall)
                IngredientSourceEditor(source.value) { source.value = it }
            }
        },
    )
}

/** Sign in (login, password, a register link) or, when signed in, the account with sign-out. */
@Composable
private fun SignInDialog(
    session: AuthSession,
    capabilities: Capabilities,
    onSubmit: (String, String) -> Unit,
    onRegister: () -> Unit,
    onLogout: () -> Unit,
    onDismiss: () -> Unit,
) {
    val login = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    AlertDialog(
        onDismiss,
        confirmButton = {
            if (session.authenticated) TextButton(onLogout) { Text(stringResource(R.string.logout)) }
            else TextButton({ onSubmit(login.value, password.value) }, enabled = login.value.isNotBlank() && password.value.isNotBlank()) {
                Text(stringResource(R.string.login))
            }
        },
        dismissButton = {
            if (!session.authenticated) TextButton(onRegister) { Text(localizedText("Регистрация", "Тіркелу")) }
        },
        title = { Text(if (session.authenticated) stringResource(R.string.profile_account_cd, session.displayName) else stringResource(R.string.login)) },
        text = {
            if (session.authenticated) Text(stringResource(R.string.profile_synced_text))
            else Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(login.value, { login.value = it }, label = { Text(stringResource(R.string.username)) }, singleLine = true)
                OutlinedTextField(password.value, { password.value = it }, label = { Text(stringResource(R.string.password)) }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation())
            }
        },
    )
}
