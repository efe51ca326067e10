package app.recipe

import androidx.activity.compose.BackHandler as SystemBackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import app.ui.callbacks.ActionRouter
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.focus.FocusActionFunction
import app.focus.ViewInputHandler
import material.color

/**
 * The app root: the tab content (RecipeScreenContent), the bottom bar and the dialogs it hosts, and a
 * snackbar for the view model's one-shot message.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeApp(viewModel: RecipeViewModel = viewModel()) {
    val context = LocalContext.current
    val adStore = remember { AdChoiceStore(context) }
    val screenMode = rememberSaveable { mutableStateOf(RecipeScreen.COOK) }
    val openedRecipe = remember { mutableStateOf<Recipe?>(null) }
    val signInOpen = remember { mutableStateOf(false) }
    val signInSource = remember { mutableStateOf(0) }
    val addProductOpen = remember { mutableStateOf(false) }
    val settingsSheetOpen = remember { mutableStateOf(false) }
    val adChoiceOpen = remember { mutableStateOf(false) }
    val updateDismissed = remember { mutableStateOf(false) }
    val updateMessage = remember { mutableStateOf("") }
    val catalogListState = rememberLazyListState()
    val snackbar = remember { SnackbarHostState() }

    val catalogRecipe = viewModel.catalogRecipe.collectAsState() as State<CatalogRecipeState>
    val generation = viewModel.generation.collectAsState()
    val pantry = viewModel.pantry.collectAsState()
    val equipment = viewModel.equipment.collectAsState()
    val settings = viewModel.settings.collectAsState()
    val capabilities = viewModel.capabilities.collectAsState()
    val session = viewModel.authSession.collectAsState()
    val canSave = viewModel.canSave.collectAsState()
    val saveStatus = viewModel.saveStatus.collectAsState() as State<CatalogScreenState>
    val catalogResult = viewModel.catalogResult.collectAsState() as State<ScreenModel>
    val catalogQuery = viewModel.catalogQuery.collectAsState()
    val history = viewModel.history.collectAsState()
    val historyLoading = viewModel.historyLoading.collectAsState()
    val historyError = viewModel.historyError.collectAsState()
    val updateCheck = viewModel.updateCheck.collectAsState()
    val apkState = viewModel.update.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.error.collect { message ->
            if (message.isNotEmpty()) {
                viewModel.errorState.value = ""
                snackbar.showSnackbar(message)
            }
        }
    }
    val catalogRecipeOpen = catalogRecipe.value != IdleStateObject
    val updateStatus = remember { mutableStateOf<UpdateStatus>(CatalogIdle) }
    SideEffect { updateStatus.value = updateCheck.value as UpdateStatus }
    SystemBackHandler(openedRecipe.value != null || catalogRecipeOpen, remember(viewModel) { BackHandler(viewModel, openedRecipe, 0) })

    val update = (updateCheck.value as? UpdateRequired)?.update
    // The update dialog and the version gate share the download (ActionRunner 1) and install (2) actions;
    // install opens the system's unknown-sources screen through this launcher while installs are not allowed.
    val installPermission = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    val onDownload: () -> Unit = { ActionRunner(viewModel, updateCheck.value, updateMessage, 1).invoke() }
    val onInstall: () -> Unit = { ActionRunner(viewModel, installPermission, updateMessage, 2).invoke() }
    if (update != null && update.minimumSupportedVersionCode > 17) {
        // This version is no longer supported: only the update is offered (ScreenContentLambda 10), then its progress.
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            ScreenContentLambda(update.latestVersionName, 10, onDownload).invoke(this, currentComposer, 0)
            UpdateProgress(apkState.value, updateMessage.value, null, onInstall)
        }
        return
    }

    Scaffold(
        topBar = {
            TopAppBar(
                { Text(stringResource(R.string.app_name)) },
                actions = {
                    TextButton({
                        signInSource.value = 0
                        signInOpen.value = true
                    }) { Text(if (session.value.authenticated) session.value.displayName else stringResource(R.string.login)) }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
        // The bottom bar (ScreenContent) gives way to an open recipe; its ad effect waits for every overlay.
        bottomBar = {
            ScreenContent(adStore, openedRecipe.value != null || catalogRecipeOpen, false, screenMode, adChoiceOpen, addProductOpen, signInOpen, settingsSheetOpen,
                remember { mutableStateOf(false) }, updateStatus, viewModel).invoke(currentComposer, 0)
        },
    ) { padding ->
        RecipeScreenContent(
            padding, catalogRecipeOpen, viewModel, signInOpen, catalogListState, screenMode, adStore, adChoiceOpen, openedRecipe,
            catalogRecipe, generation, pantry, equipment, settings, addProductOpen, settingsSheetOpen, capabilities,
            session, canSave, saveStatus, signInSource, catalogResult, catalogQuery, history, historyLoading,
            historyError,
        )
    }

    if (update != null && !updateDismissed.value) {
        AlertDialog(
            { updateDismissed.value = true },
            confirmButton = {},
            dismissButton = { TextButton({ updateDismissed.value = true }) { Text(stringResource(R.string.dialog_later)) } },
            title = { Text(stringResource(R.string.update_download)) },
            text = {
                UpdateDetails(update, apkState.value, updateMessage.value, onDownload, onInstall)
            },
        )
    }
    if (settingsSheetOpen.value) {
        ModalBottomSheet({ settingsSheetOpen.value = false }) {
            SettingsSheet(settings.value, capabilities.value, { settingsSheetOpen.value = false }, viewModel.input(9))
        }
    }
    if (addProductOpen.value) {
        AddProductDialog(remember(viewModel) { IngredientUpsert(viewModel, addProductOpen) }) { addProductOpen.value = false }
    }
    if (signInOpen.value) {
        SignInDialog(
            session.value,
            capabilities.value,
            { login, password ->
                // From the results (1, 2) a guest's pending generation goes along to be saved.
                viewModel.signIn(login, password, if (signInSource.value == 3) null else viewModel.savedSession)
                signInOpen.value = false
            },
            BackHandler(viewModel, signInOpen, 1),
            { signInOpen.value = false },
        )
    }
    // Asked until the user chooses, and again from the settings tab.
    if (adChoiceOpen.value || adStore.choice.value == Choice.UNDECIDED) {
        UiUtils.ChoiceDialog(remember(adStore) { ActionRouter(adStore, 6, adChoiceOpen) as (Any?) -> Unit }, { adChoiceOpen.value = false }, currentComposer, 0)
    }
}

/** The add-product form (ContentLambda2 1: name, amount, unit and the product's state); its add button (ContentLambda2 0) hands them to onAdd. */
@Composable
private fun AddProductDialog(onAdd: (Any?, Any?, Any?, Any?, Any?) -> Any?, onDismiss: () -> Unit) {
    val name = remember { mutableStateOf<Any?>("") }
    val amount = remember { mutableStateOf<Any?>("") }
    val expanded = remember { mutableStateOf<Any?>(false) }
    val unit = remember { mutableStateOf<Any?>("по наличию") }
    val source = remember { mutableStateOf<Any?>(IngredientSourceState("unknown", "unknown", "unknown", "unknown")) }
    AlertDialog(
        onDismiss,
        confirmButton = { ContentLambda2(onAdd, name, amount, unit, source).invoke(currentComposer, 0) },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.dialog_cancel)) } },
        title = { Text(localizedText("Добавить продукт", "Өнім қосу")) },
        text = { ContentLambda2(name, amount, expanded, unit, source).invoke(currentComposer, 0) },
    )
}

/** Sign in (AuthFormContent, a register link) or, when signed in, the account panel with sign-out (ContentLambda 0). */
@Composable
private fun SignInDialog(
    session: AuthSession,
    capabilities: Capabilities,
    onSubmit: (String, String) -> Unit,
    onLogout: () -> Unit,
    onDismiss: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    val login = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    AlertDialog(
        onDismiss,
        confirmButton = { if (!session.authenticated) AuthSubmitButton(onSubmit, login, password) },
        dismissButton = { if (!session.authenticated) ContentLambda(uriHandler, onDismiss, 1).invoke(currentComposer, 0) },
        title = { ContentLambda(null, 2, if (session.authenticated) stringResource(R.string.profile_account_cd, session.displayName) else stringResource(R.string.login)).invoke(currentComposer, 0) },
        text = {
            if (session.authenticated) ContentLambda(onDismiss, 0, onLogout).invoke(currentComposer, 0)
            else AuthFormContent(capabilities, login, password)
        },
    )
}

/** A view-model action whose body is a FocusActionFunction case, built as the bound reference the code names. */
internal fun RecipeViewModel.action(name: String, case: Int): () -> Unit =
    { FocusActionFunction(0, this, RecipeViewModel::class.java, name, "$name()V", 0, case).invoke() }

/** A view-model input whose body is a ViewInputHandler case (4 filters, 5 page, 6 open, 7 remove, 8 equipment, else settings). */
internal fun RecipeViewModel.input(kind: Int): (Any?) -> Unit = { ViewInputHandler(kind, this).invoke(it) }

// Brand colours, as the raw Color values the decompiled callers pass. White text stays readable on
// surfaceColor; textColor is for text on light surfaces.
val surfaceColor: Long = Color(0xFF2F6B3B).value.toLong()
val textColor: Long = Color(0xFF1F1B16).value.toLong()

/** Equipment a user can pick on the home tab. */
@JvmField
val applianceCategories: List<String> = listOf("Плита", "Сковорода", "Кастрюля", "Духовка", "СВЧ", "Мультиварка", "Блендер", "Гриль")

/** Bottom tab icons, in RecipeScreen order. */
val categoryIcons: List<ImageVector> = listOf(Icons.Filled.Home, Icons.Filled.Search, Icons.Filled.List, Icons.Filled.Settings)

fun setSelected(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private val mealOptions = listOf("Завтрак", "Обед", "Ужин", "Перекус", "Десерт")
private val skillOptions = listOf("Начинающий", "Обычный", "Опытный")
private val timeOptions = listOf("20", "30", "45", "60", "90", "120")
private val restrictionOptions = listOf(
    "Без мяса", "Без рыбы", "Без молочного", "Без глютена", "Без яиц", "Низкокалорийное", "Для ребёнка", "Без жарки"
)

/** Home: the pantry, the equipment, a settings summary and the generate button. */
@Composable
fun HomeTab(
    items: List<PantryItem>,
    selected: Set<String>,
    settings: GeneratorSettings,
    onAdd: () -> Unit,
    onRemove: (Long) -> Unit,
    onFillBasics: () -> Unit,
    onToggleEquipment: (String) -> Unit,
    onOpenSettings: () -> Unit,
    onGenerate: () -> Unit,
) {
    LazyColumn(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = FoodLogList(
            items, onAdd, { onRemove(it as Long) }, onFillBasics, selected, { onToggleEquipment(it as String) }, settings, onOpenSettings, onGenerate,
        ),
    )
}

/** One pantry product with its amount and a remove button. */
@Composable
fun PantryItemRow(item: PantryItem, onRemove: (Long) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.name.replaceFirstChar { it.uppercase() }, color = color(textColor), fontWeight = FontWeight.Bold)
            Text(formatIngredientAmount(item.amount, item.unit), color = color(PantryUi.secondaryTextColor), style = MaterialTheme.typography.bodySmall)
        }
        IconButton({ onRemove(item.id) }) { Icon(Icons.Filled.Delete, localizedText("Удалить", "Жою")) }
    }
}

/** Equipment chips; a tap toggles one. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GroupedApplianceList(selected: Set<String>, onToggle: (String) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        applianceCategories.forEach { name ->
            FilterChip(name in selected, { onToggle(name) }, { Text(rememberLocalizedValue(name)) })
        }
    }
}

/** The generation settings in one line; a tap opens the settings sheet. */
@Composable
fun settingsSummaryRow(settings: GeneratorSettings, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Settings, null, tint = color(surfaceColor))
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(
                    stringResource(R.string.settings_summary, rememberLocalizedValue(settings.meal), settings.servings, settings.maxTime),
                    fontWeight = FontWeight.Bold,
                )
                val context = LocalContext.current
                Text(
                    settings.restrictions.joinToString { localizeValue(context, it) }
                        .ifEmpty { stringResource(R.string.settings_no_restrictions) },
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** Generation failed: the message and a retry button. */
@Composable
fun ErrorBanner(message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(message, color = MaterialTheme.colorScheme.error)
        Button(onRetry) { Text(stringResource(R.string.try_again)) }
    }
}

/** While recipes are being generated. */
@Composable
fun GeneratingSection() {
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        CircularProgressIndicator(color = color(RecipeUi.primaryColor))
        Text(stringResource(R.string.onboarding_step_style), fontWeight = FontWeight.Bold)
    }
}

/** Generation failed: the banner with a retry, and a way back home. */
@Composable
fun ErrorSection(message: String, onRetry: () -> Unit, onBack: () -> Unit) {
    Column {
        ErrorBanner(message, onRetry)
        TextButton(onBack, Modifier.padding(horizontal = 16.dp)) { Text(stringResource(R.string.back)) }
    }
}

/** The generated recipes, with reset, save-to-account and sign-in actions. */
@Composable
fun GenerationResults(
    result: RecipeResult,
    capabilities: Capabilities,
    isLoggedIn: Boolean,
    canSave: Boolean,
    saveStatus: CatalogScreenState,
    onOpen: (Recipe) -> Unit,
    onReset: () -> Unit,
    onChooseToday: (Recipe) -> Unit,
    onSave: () -> Unit,
    onLogin: () -> Unit,
    onLoginToSave: () -> Unit,
) {
    LazyColumn(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = LazyStageListContent(
            isLoggedIn, canSave, saveStatus, result, onReset, capabilities, onSave, onLogin, onLoginToSave, onOpen, onChooseToday,
        ) as LazyListScope.() -> Unit,
    )
}

/** Saving the guest result to the account: a save button, progress, the saved note, or the error and a retry. */
@Composable
fun SaveStatusRow(onSave: () -> Unit, status: CatalogScreenState) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (status) {
            UpToDate -> LinearProgressIndicator(Modifier.fillMaxWidth())
            Checking -> Text(rememberLocalizedValue("Сохранено в аккаунте"), color = color(surfaceColor))
            is ErrorMessageState -> Text(status.message, color = MaterialTheme.colorScheme.error)
            ContentIdle -> {}
        }
        if (status == ContentIdle || status is ErrorMessageState) Button(onSave) { Text(stringResource(R.string.results_save)) }
    }
}

/** Offers to load the server's recipe options again after they failed. */
@Composable
fun CapabilitiesRetryButton(capabilities: Capabilities, onRetry: () -> Unit) {
    if (capabilities is FailedState) TextButton(onRetry) { Text(stringResource(R.string.retry)) }
}

/** History: past generations, refresh and clear. */
@Composable
fun HistoryTab(
    items: List<HistoryEntry>,
    isLoggedIn: Boolean,
    loading: Boolean,
    error: String,
    onUseAgain: (HistoryEntry) -> Unit,
    onClear: () -> Unit,
    onRefresh: () -> Unit,
    onSignIn: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        LazyColumn(
            Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = RecipeListContent(items.isEmpty(), items, isLoggedIn, onClear, onUseAgain) as LazyListScope.() -> Unit,
        )
        Column(Modifier.padding(16.dp)) {
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (error.isNotEmpty()) Text(error, color = MaterialTheme.colorScheme.error)
            if (isLoggedIn) TextButton(onRefresh, enabled = !loading) { Text(stringResource(R.string.history_refresh)) }
            else TextButton(onSignIn) { Text(stringResource(R.string.login)) }
        }
    }
}

/** The settings tab: languages, ads choice, privacy, clearing data. */
@Composable
fun SettingsTab(onClearProducts: () -> Unit, onClearHistory: () -> Unit, adStore: AdChoiceStore, onChangeChoice: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    LazyColumn(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = CallbackDispatcher2(adStore, onChangeChoice, uriHandler, onClearProducts, onClearHistory) as LazyListScope.() -> Unit,
    )
}

/** The generation settings sheet. onChange takes a transformer of the current settings. */
@Composable
fun SettingsSheet(
    settings: GeneratorSettings,
    capabilities: Capabilities,
    onDone: () -> Unit,
    onChange: ((GeneratorSettings) -> GeneratorSettings) -> Unit,
) {
    LazyColumn(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = RecipeScreenContent2(settings, capabilities, onChange, onDone, 1) as LazyListScope.() -> Unit,
    )
}

/** A labelled number with minus and plus buttons, kept inside range. */
@Composable
fun CountStepper(label: String, value: Int, range: IntRange, onChange: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        OutlinedButton({ onChange((value - 1).coerceIn(range)) }, enabled = value > range.first) { Text("−") }
        Text("$value", Modifier.padding(horizontal = 12.dp), fontWeight = FontWeight.Bold)
        OutlinedButton({ onChange((value + 1).coerceIn(range)) }, enabled = value < range.last) { Text("+") }
    }
}

/** A titled row of option chips; optionLabel draws a chip's text when given. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OptionChips(
    title: String,
    options: List<String>,
    selected: String,
    optionLabel: (@Composable (String) -> Unit)? = null,
    onSelect: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEach { option ->
                FilterChip(option == selected, { onSelect(option) }, {
                    if (optionLabel != null) optionLabel(option) else Text(rememberLocalizedValue(option))
                })
            }
        }
    }
}

/** The optional app update: notes, download progress or error, download and install. */
@Composable
fun UpdateDetails(update: AppUpdate, apk: ApkState, message: String, onDownload: () -> Unit, onInstall: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(update.latestVersionName, fontWeight = FontWeight.Bold)
        update.releaseNotes.forEach { Text("• $it") }
        UpdateProgress(apk, message, onDownload, onInstall)
    }
}

/** Download progress, the error, and the install button once the file is ready (else download, where given). */
@Composable
fun UpdateProgress(apk: ApkState, message: String, onDownload: (() -> Unit)?, onInstall: () -> Unit) {
    if (apk is Downloading) LinearProgressIndicator(Modifier.fillMaxWidth())
    // An install failure's message, else a failed download's.
    val error = message.ifEmpty { (apk as? ErrorMessage)?.message.orEmpty() }
    if (error.isNotEmpty()) Text(error, color = MaterialTheme.colorScheme.error)
    if (apk !is Idle && apk !is Downloading && apk !is ErrorMessage) Button(onInstall) { Text(stringResource(R.string.update_install)) }
    else if (onDownload != null) Button(onDownload, enabled = apk !is Downloading) { Text(stringResource(R.string.update_download)) }
}

/** A dialog with a title, a confirm and a dismiss button. */
@Composable
fun SaveLaterDialog(title: String, onConfirm: () -> Unit, onDismiss: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.results_save)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.dialog_later)) } },
        title = { Text(title) },
    )
}

/** An opened recipe: heading, ingredients, nutrition and steps. */
@Composable
fun RecipeDetail(recipe: Recipe, catalogRecipe: CatalogRecipe? = null) {
    // The open tab (0 recipe, 1 technology) and the step a technology stage points at.
    val tab = remember(recipe) { mutableIntStateOf(0) }
    val step = remember(recipe) { mutableStateOf<Int?>(null) }
    val listState = rememberLazyListState()
    // A stage's step button opens the recipe tab; the list then scrolls to that step.
    LaunchedEffect(step.value, tab.intValue) { ItemCountJob(step, recipe, tab, listState, catalogRecipe).invoke(this) }
    LazyColumn(Modifier.fillMaxWidth(), listState) {
        RecipeScreenContent2(catalogRecipe, recipe, tab, step, 0).invoke(this)
        if (recipe.allergens.isNotEmpty()) item(key = "recipe-allergens") { SafetyCard(emptyList(), recipe.allergens) }
    }
}

/** The warm safety card: one bullet a safety note, then the allergens. */
@Composable
fun SafetyCard(safety: List<String>, allergens: List<String>) {
    val background = Color(0xFFFFF4DC)
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), colors = CardDefaults.cardColors(background)) {
        with(CardListContent(safety, allergens, background)) { invoke() }
    }
}

/** One numbered recipe step. */
@Composable
fun RecipeStepItem(number: Int, step: RecipeStep) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text("$number. ${step.title}", fontWeight = FontWeight.Bold)
        Text(step.text)
    }
}

@Composable
fun SubtitleText(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium)
}

@Composable
fun CaptionText(text: String) {
    Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
fun IconCaption(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null)
        Text(text, Modifier.padding(start = 4.dp), style = MaterialTheme.typography.bodySmall)
    }
}

/** A button with an icon and a label; onSecondary is not used. */
@Composable
fun IconLabelButton(text: String, icon: ImageVector, onClick: () -> Unit, description: String? = null, onSecondary: (() -> Unit)? = null) {
    OutlinedButton(onClick) {
        Icon(icon, description)
        Text(text, Modifier.padding(start = 8.dp))
    }
}

@Composable
fun CloseIconButton(onClick: () -> Unit) {
    IconButton(onClick) { Icon(Icons.Filled.Close, stringResource(R.string.dialog_close)) }
}

/** One generated recipe as a card: open it, or choose it for today (card body ScreenSectionRenderer 4). */
@Composable
fun RecipeItem(recipe: Recipe, onClick: () -> Unit, onChooseToday: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable(onClick = onClick)) {
        ScreenSectionRenderer(recipe, onClick, onChooseToday, 4).invoke(this, currentComposer, 0)
    }
}

/**
 * The results' account section: a guest signs in (to save this result when it can be saved); a
 * signed-in user saves it and sees the saving status. Its restart is ScreenContentLambda2.
 */
@Composable
fun ResultsAccountSection(capabilities: Capabilities, isLoggedIn: Boolean, canSave: Boolean, saveStatus: CatalogScreenState, onSave: () -> Unit, onLogin: () -> Unit, onLoginToSave: () -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        if (isLoggedIn) SaveStatusRow(onSave, saveStatus)
        else if (canSave) OutlinedButton(onLoginToSave) { Text(stringResource(R.string.login_to_save)) }
        else TextButton(onLogin) { Text(stringResource(R.string.login)) }
    }
}

/** Round swatches, one a colour of the set; a set that is not active is drawn faded. */
@Composable
fun colorSwatches(colors: ColorSet, active: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        colors.colors.forEach { Box(Modifier.size(24.dp).alpha(if (active) 1f else 0.38f).background(color(it), CircleShape)) }
    }
}

/** The app's colours as swatches. */
@Composable
fun showColorScheme() {
    colorSwatches(ColorSet(listOf(RecipeUi.primaryColor, RecipeUi.accentColor, PantryUi.secondaryTextColor)), true)
}

/** Empty tiles standing for the catalog's recipes while they load. */
@Composable
fun showCatalogTiles() {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(3) { Box(Modifier.fillMaxWidth().height(96.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp))) }
    }
}

/** Home: the placeholder row while the pantry is empty; a tap adds a product. */
@Composable
fun EmptyPantryRow(onAdd: () -> Unit) {
    Text(localizedText("Пока пусто", "Әзірге бос"), Modifier.fillMaxWidth().clickable(onClick = onAdd).padding(8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** Home: the add-product button (ItemRenderer 4). */
@Composable
fun AddProductSection(onAdd: () -> Unit) {
    ItemRenderer(4, onAdd).invoke(null, currentComposer, 0)
}

/** Home: the basic-products button (ItemRenderer 5). */
@Composable
fun FillBasicsSection(onFillBasics: () -> Unit) {
    ItemRenderer(5, onFillBasics).invoke(null, currentComposer, 0)
}

/** Home: the equipment chips (ScreenContentLambda 5). */
@Composable
fun LazyItemScope.EquipmentSection(selected: Set<Any>, onToggle: (Any?) -> Unit) {
    ScreenContentLambda(selected, 5, onToggle).invoke(this, currentComposer, 0)
}

/** Home: the generation settings in one line; a tap opens the settings sheet (ScreenContentLambda 6). */
@Composable
fun LazyItemScope.SettingsSummarySection(settings: GeneratorSettings, onOpen: () -> Unit) {
    ScreenContentLambda(settings, 6, onOpen).invoke(this, currentComposer, 0)
}

/** Home: the generate button, enabled once there are products and equipment (ScreenSectionRenderer 2). */
@Composable
fun GenerateButtonSection(items: List<Any>, selected: Set<Any>, onGenerate: () -> Unit) {
    ScreenSectionRenderer(items, selected, onGenerate, 2).invoke(null, currentComposer, 0)
}
