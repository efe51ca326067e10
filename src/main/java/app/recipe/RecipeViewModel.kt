/*
 * Keeps the recipe app's screen state in MutableStateFlows, each shown to the UI through a
 * read-only StateFlow, and starts coroutines for generation, catalog search, opening a recipe,
 * history sync, saving, sign-in and update checks. Pantry, equipment and history are loaded from
 * RecipeStorage under ownerScope.key, so they belong to whichever owner is current. Each launcher
 * reads or increments a request id (requestCounter, catalogRequestId, slugRequestId or
 * sessionRequestId), cancels the previous job of that kind and passes the id to the new job. Field
 * order matters: the stored session is read and legacy data migrated before ownerScope is computed
 * and the flows load their data under it.
 */
package app.recipe

import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.storage.RecipeStorage
import app.ui.callbacks.MainHandlerFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.IOException

class RecipeViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    internal val prefsStore = RecipeStorage(app)
    internal val apiClient = ApiClient(prefsStore)
    @JvmField
    internal val updateInstaller = UpdateInstaller(app)
    /**
     * Runs during construction, before ownerScope and the state flows, so migration finishes
     * before anything is read under a scope key. With tokens, the legacy owner scope is recorded
     * once: it comes from the user id in the access token, or "unknown" if none can be extracted.
     * Legacy data is then migrated to the accountId if one is known. Without tokens, legacy data
     * moves into the scope for a null account. The result is the loaded session only when it has
     * tokens, otherwise SessionTokens.EMPTY.
     */
    private val startupSession = run {
        val loaded = prefsStore.loadSession()
        if (loaded.hasTokens()) {
            // Однократно запоминаем owner scope, к которому относятся legacy-данные.
            synchronized(prefsStore) {
                if (prefsStore.hasStoredData() && !prefsStore.prefs
                        .contains("legacy_v11_owner_scope")
                ) {
                    val legacyScope = AuthUtils.extractUserId(loaded.accessToken)
                        ?.let { AuthUtils.accountKeyFor(it) } ?: "unknown"
                    prefsStore.prefs.edit()
                        .putString("legacy_v11_owner_scope", legacyScope)
                        .commit()
                }
            }
            if (loaded.accountId.isNotBlank()) {
                prefsStore.migrateLegacyScope(loaded.accountId, LoginType.NEW_LOGIN)
            }
        } else synchronized(prefsStore) {
            // The session is read again inside the lock, so migration is skipped if tokens were
            // stored after the first read.
            if (prefsStore.hasStoredData() && !prefsStore.loadSession().hasTokens()) {
                prefsStore.migrateLegacyData(AuthUtils.accountKeyFor(null))
            }
        }
        if (loaded.hasTokens()) loaded else SessionTokens.EMPTY
    }
    /**
     * accountId is passed only when tokens exist, and it may still be blank at that point. Without
     * tokens, the key is always the one for a null account.
     */
    internal val ownerScope = OwnerScope().apply {
        key = AuthUtils.accountKeyFor(startupSession.accountId.takeIf { startupSession.hasTokens() })
    }
    /**
     * Initial values are read synchronously from storage for the startup scope. switchOwner
     * replaces them when the owner changes.
     */
    internal val pantryState = MutableStateFlow(prefsStore.loadProducts(ownerScope.key))
    val pantry = pantryState.asStateFlow()
    internal val equipmentState = MutableStateFlow(prefsStore.getEquipment(ownerScope.key))
    val equipment = equipmentState.asStateFlow()
    /**
     * Settings are not stored per owner. Only language and cuisine come from shared preferences.
     */
    internal val settingsState = MutableStateFlow(buildDefaultSettings())
    val settings = settingsState.asStateFlow()
    internal val generationState = MutableStateFlow<ScreenState>(ScreenHome)
    val generation = generationState.asStateFlow()
    internal val capabilitiesState = MutableStateFlow<Capabilities>(UnsupportedCapabilities)
    val capabilities = capabilitiesState.asStateFlow()
    @JvmField
    internal val canSaveState = MutableStateFlow(false)
    val canSave = canSaveState.asStateFlow()
    @JvmField
    internal val saveStatusState = MutableStateFlow<Any>(ContentIdle)
    val saveStatus = saveStatusState.asStateFlow()
    @JvmField
    internal val historyState = MutableStateFlow(prefsStore.loadHistory(ownerScope.key))
    val history = historyState.asStateFlow()
    internal val historyLoadingState = MutableStateFlow(false)
    val historyLoading = historyLoadingState.asStateFlow()
    internal val historyErrorState = MutableStateFlow("")
    val historyError = historyErrorState.asStateFlow()
    /**
     * Counts as authenticated only with both tokens and a non-blank accountId. The display name is
     * "" while the accountId is blank.
     */
    @JvmField
    internal val authSessionState = MutableStateFlow(
        AuthSession(
            authenticated = startupSession.hasTokens() && startupSession.accountId.isNotBlank(),
            displayName = if (startupSession.accountId.isBlank()) "" else startupSession.displayName ?: ""
        )
    )
    val authSession = authSessionState.asStateFlow()
    /**
     * Incremented by resetRequests and switchOwner and never decremented, so each reset or owner
     * change gives observers a new value.
     */
    private val counterState = MutableStateFlow(0L)
    val counter = counterState.asStateFlow()
    @JvmField
    internal val errorState = MutableStateFlow("")
    val error = errorState.asStateFlow()
    internal val updateCheckState = MutableStateFlow<Any>(CatalogIdle)
    val updateCheck = updateCheckState.asStateFlow()
    @JvmField
    internal val updateState = MutableStateFlow<ApkState>(Idle)
    val update = updateState.asStateFlow()
    @JvmField
    internal val catalogQueryState = MutableStateFlow(CatalogQuery())
    val catalogQuery = catalogQueryState.asStateFlow()
    @JvmField
    internal val catalogResultState = MutableStateFlow<Any>(IdleState)
    val catalogResult = catalogResultState.asStateFlow()
    internal val catalogRecipeState = MutableStateFlow<Any>(IdleStateObject)
    val catalogRecipe = catalogRecipeState.asStateFlow()
    private var resolveSessionJob: Job? = null
    internal var generateJob: Job? = null
    private var historySyncJob: Job? = null
    @JvmField
    internal var signInJob: Job? = null
    @JvmField
    internal var signOutJob: Job? = null
    /**
     * Incremented, under its own lock, only by resetRequests. Other launchers read the current
     * value without changing it, so all jobs started between two resets carry the same id.
     */
    internal val requestCounter = LongHolder()
    private var catalogJob: Job? = null
    /**
     * catalogRequestId and slugRequestId each grow by one for every accepted catalog search or
     * recipe open.
     */
    internal var catalogRequestId = 0L
    private var slugJob: Job? = null
    internal var slugRequestId = 0L
    @JvmField
    internal var savedSession: PendingGeneration? = null
    private var sessionJob: Job? = null
    @JvmField
    internal var downloadJob: Job? = null
    internal val mainHandler = MainHandlerFactory.createHandler(Looper.getMainLooper())
    /**
     * Incremented by cancelSession and by saveCurrentGeneration, so a save job's id stops matching
     * once the session is cancelled or a new save starts.
     */
    @JvmField
    internal var sessionRequestId = 0L

    /**
     * Order of start-up work: the update check, then the catalog load, then either restoring the
     * locally saved generation (no tokens) or resolving the account (tokens but blank accountId).
     * Both branches cannot run together.
     */
    init {
        checkForUpdate()
        viewModelScope.launch {
            CatalogLoad(this@RecipeViewModel)()
        }
        // Без входа восстанавливаем локально сохранённую подборку.
        if (!startupSession.hasTokens()) {
            val session = prefsStore.loadPendingGeneration()
            if (session != null) applySession(session)
        }
        // Токены есть, но accountId ещё не известен.
        if (startupSession.hasTokens() && startupSession.accountId.isBlank()) {
            val requestId = requestCounter.value
            resolveSessionJob?.cancel()
            resolveSessionJob = viewModelScope.launch {
                ApplyResultCoroutine(
                    this@RecipeViewModel,
                    startupSession,
                    requestId
                )()
            }
        }
    }

    /**
         * Для казахской локали возвращает [fallbackKk]; иначе текст ошибки,
         * а если он пуст — [fallback].
         */
        fun errorMessage(
            error: Throwable,
            fallback: String,
            fallbackKk: String
        ): String = if (app.recipe.currentLanguage(getApplication<Application>()) == "kk") {
            fallbackKk
        } else {
            error.message?.takeIf { it.isNotBlank() } ?: fallback
        }

        /**
         * Возвращает true, если ошибка означает истёкшую сессию. В этом случае
         * сессия очищается, запросы сбрасываются и выбирается локальный владелец.
         */
        fun handleSessionExpired(error: Throwable): Boolean {
            val message = error.message.orEmpty()
            // An expired session is detected by exception type or by one of two Russian message
            // fragments, matched ignoring case. The clean-up order matters: storage is cleared,
            // then auth state, then resetRequests cancels jobs and bumps the id, then
            // switchOwner(null) loads the anonymous owner's data and restores its pending
            // generation.
            val isSessionError = error is SessionExpiredException ||
                message.contains("продлить сессию", ignoreCase = true) ||
                message.contains("сессия SWIPA истекла", ignoreCase = true)
            if (!isSessionError) return false
            prefsStore.clearSession()
            authSessionState.value = AuthSession()
            resetRequests()
            switchOwner(null)
            return true
        }

    /**
     * Clears only the save flow: the held generation, the save flag and status, and the loading
     * flag. Generation and catalog jobs keep running.
     */
    fun cancelSession() {
        sessionRequestId += 1
        sessionJob?.cancel()
        sessionJob = null
        savedSession = null
        canSaveState.value = false
        saveStatusState.value = ContentIdle
        historyLoadingState.value = false
    }

    /**
     * Removes only the current scope's history key. For a signed-out user the held and stored
     * pending generation are also dropped, so a later switchOwner(null) has nothing to restore.
     */
    fun clearHistory() {
        val scope = ownerScope.key
        historyState.value = emptyList()
        prefsStore.prefs.edit()
            .remove(scope.joinKey("history")).apply()
        if (!authSessionState.value.authenticated) {
            cancelSession()
            prefsStore.clearPendingGeneration()
        }
    }

    /**
     * Affects only the single-recipe load started by openRecipe. The catalog list and its job are
     * left as they are.
     */
    fun cancelSearch() {
        slugRequestId += 1
        slugJob?.cancel()
        catalogRecipeState.value = IdleStateObject
    }

    /** Настройки генерации по умолчанию с сохранёнными языком и кухней. */
    fun buildDefaultSettings(): GeneratorSettings {
        val prefs = prefsStore.prefs
        val lang = prefs.getString(
            "recipe_language",
            "ru"
        )?.takeIf { it in RecipeConstants.recipeLanguageCodes }
            ?: "ru"
        val cuisine = prefs.getString(
            "recipe_cuisine",
            "any"
        )?.takeIf { it in RecipeConstants.cuisineKeys }
            ?: "any"
        return GeneratorSettings("Ужин", 2, 45, "Обычный", emptySet(), "", true, lang, cuisine, "")
    }

    /**
     * The stored pending generation is also cleared, so it cannot be offered again after a
     * restart.
     */
    fun showForeignAccountError() {
        savedSession = null
        canSaveState.value = false
        prefsStore.clearPendingGeneration()
        saveStatusState.value = ErrorMessageState(
            localize(
                "Срок сохранения истёк или подборка уже принадлежит другому аккаунту. Рецепты остались на устройстве.",
                "Сақтау мерзімі өтті немесе жинақ басқа аккаунтқа тиесілі. Рецепттер құрылғыда қалды."
            )
        )
    }

    /**
     * Returns silently when the pantry or equipment is empty or a generation is already running.
     * ScreenGenerating is the guard against a second start.
     */
    fun generate() {
        if (pantryState.value.isEmpty()) {
            return
        }
        if (equipmentState.value.isEmpty()) return
        if (generationState.value is ScreenGenerating) return
        val requestId = requestCounter.value
        val scope = ownerScope.key
        val products = pantryState.value
        val equipment = equipmentState.value
        val filter = settingsState.value
        val language = filter.recipeLanguage
        val cuisine = filter.cuisine
        // Inputs are captured before launch, so edits made while the job runs do not reach it.
        val capabilities = capabilitiesState.value
        // ru/any доступны всегда, остальные комбинации — только опубликованные сервером.
        val supported = language in RecipeConstants.recipeLanguageCodes &&
            cuisine in RecipeConstants.cuisineKeys &&
            ((language == "ru" && cuisine == "any") ||
                (capabilities as? ReadyState)?.options?.hasOption(language, cuisine) == true)
        // Example: language "kk" with cuisine "any" passes only when capabilities is a ReadyState
        // whose options contain that pair. While capabilities is UnsupportedCapabilities, only
        // ru/any passes.
        if (!supported) {
            errorState.value = localize(
                "Сервер ещё не поддерживает выбранный язык рецептов или кухню. Измените настройки.",
                "Сервер таңдалған рецепт тілін немесе асүйді әзірге қолдамайды. Баптауларды өзгертіңіз."
            )
            return
        }
        // Any previous save state is cleared before the new result arrives, so the old generation
        // cannot be saved over it.
        cancelSession()
        generationState.value = ScreenGenerating
        generateJob?.cancel()
        generateJob = viewModelScope.launch {
            LoginRetryJob(this@RecipeViewModel, products, equipment, filter, requestId, scope)(this)
        }
    }

    /**
     * Throws IllegalStateException unless an APK has been downloaded and verified (ApkReady).
     */
    fun installUpdate() {
        val ready = updateState.value as? ApkReady
            ?: throw IllegalStateException(
                localize("Сначала скачайте и проверьте обновление", "Алдымен жаңартуды жүктеп, тексеріңіз")
            )
        val updateDir = updateInstaller.dir.canonicalFile
        val file = ready.apk.canonicalFile
        // Canonical paths resolve symlinks and "..". The file must sit directly in the update
        // directory, exist as a regular file and end in ".apk", otherwise IOException is thrown.
        if (file.parentFile != updateDir || !file.isFile || !file.name.endsWith(".apk")) {
            throw IOException("Файл обновления недоступен")
        }
        val context = updateInstaller.context
        // FileProvider only maps files under paths declared for this authority, so the authority
        // string must match the provider's declaration.
        val uri = FileProvider.getUriForFile(
            context,
            "ru.swipa.recipe.update-files",
            file
        )
        // The read-grant flag together with clipData lets the installer read the content URI.
        // FLAG_ACTIVITY_NEW_TASK is needed because the context passed to startActivity may not be
        // an Activity.
        val intent = Intent(/* action= */ "android.intent.action.INSTALL_PACKAGE")
            .setData(uri)
            .also { it.clipData = ClipData.newRawUri(/* label= */ "Проверенное обновление", uri) }
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /** Возвращает [kazakh] для казахской локали, иначе [russian]. */
    fun localize(russian: String, kazakh: String): String = if (app.recipe.currentLanguage(getApplication<Application>()) == "kk") kazakh else russian

    /**
     * Returns the new id, which signIn passes to its login job. Catalog, slug, sign-in, sign-out
     * and download jobs are not cancelled here.
     */
    fun resetRequests(): Long {
        val requestId = synchronized(requestCounter) { requestCounter.value += 1; requestCounter.value }
        counterState.value += 1
        resolveSessionJob?.cancel()
        generateJob?.cancel()
        historySyncJob?.cancel()
        resolveSessionJob = null
        generateJob = null
        historySyncJob = null
        cancelSession()
        generationState.value = ScreenHome
        historyLoadingState.value = false
        historyErrorState.value = ""
        // Состояние обновления (APK) здесь не сбрасывается.
        return requestId
    }

    fun searchRecipes(query: CatalogQuery) {
        val normalized = query.normalized()
        // A query that fails validation is ignored without any error message.
        if (normalized.validate().isNotEmpty()) return
        val capabilities = capabilitiesState.value
        val recipeLanguageValid = normalized.recipeLanguage.isEmpty() ||
            normalized.recipeLanguage in RecipeConstants.recipeLanguageCodes
        // Once a language or a non-"any" cuisine is chosen, the cuisine must also appear in the
        // server's options. With language set and cuisine "any", "any" itself must be listed
        // there.
        val isOffer = normalized.recipeLanguage.isNotEmpty() ||
            normalized.cuisine != "any"
        // Непустой язык или конкретная кухня должны быть в опциях сервера.
        val offerSupported = !isOffer || (capabilities as? ReadyState)?.options?.let { options ->
            (normalized.recipeLanguage.isEmpty() ||
                options.recipeLanguages.any { it.id == normalized.recipeLanguage }) &&
                options.cuisines.any { it.id == normalized.cuisine }
        } == true
        if (!recipeLanguageValid || normalized.cuisine !in RecipeConstants.cuisineKeys || !offerSupported) {
            errorState.value = localize(
                "Сервер ещё не поддерживает выбранный язык или кухню каталога.",
                "Сервер каталогтың таңдалған тілін немесе асүйін әзірге қолдамайды."
            )
            return
        }
        // The id is incremented before the previous job is cancelled, so the new job always
        // carries the newest id.
        catalogRequestId++
        val requestId = catalogRequestId
        catalogJob?.cancel()
        catalogQueryState.value = normalized
        catalogResultState.value = LoadingState(normalized)
        catalogJob = viewModelScope.launch {
            CatalogLoadJob(this@RecipeViewModel, normalized, requestId)(this)
        }
    }

    fun signIn(login: String, password: String, pending: PendingGeneration?) {
        // The session is read before resetRequests runs. It is passed on only when it has tokens
        // but no accountId; otherwise the login job gets null.
        val currentSession = prefsStore.loadSession()
        // Сессия передаётся только если токены есть, а accountId ещё не известен.
        val legacySession = currentSession
            .takeIf { it.hasTokens() && it.accountId.isBlank() }
        // This cancels generation, sync and the session before signing in.
        val requestId = resetRequests()
        signInJob?.cancel()
        signInJob = viewModelScope.launch {
            LoginSuspendLambda(legacySession, this@RecipeViewModel, login, password, requestId, pending).invokeSuspend()
        }
    }

    fun openRecipe(slug: String) {
        // Blank slugs are ignored. The trimmed slug is used both for the loading state and for the
        // request.
        val cleanSlug = slug.trim()
        if (cleanSlug.isBlank()) return
        slugRequestId += 1
        val requestId = slugRequestId
        slugJob?.cancel()
        catalogRecipeState.value = LoadingState2(slug = cleanSlug)
        slugJob = viewModelScope.launch {
            OpenRecipeCoroutine(this@RecipeViewModel, cleanSlug, requestId)()
        }
    }

    /** Не запускает повторную загрузку, пока предыдущая ещё идёт. */
    fun refreshHistory() {
        // historyLoadingState also marks that a sync is running, so a second call while it is true does
        // nothing.
        if (authSessionState.value.authenticated && !historyLoadingState.value) {
            // The request id and scope are captured now, so the job keeps the owner it was started
            // for even if the owner changes later.
            val requestId = requestCounter.value
            val scope = ownerScope.key
            historyLoadingState.value = true
            historyErrorState.value = ""
            historySyncJob?.cancel()
            historySyncJob = viewModelScope.launch {
                LoadHistoryCoroutine(this@RecipeViewModel, requestId, scope)()
            }
        }
    }

    fun saveCurrentGeneration() {
        // A save needs an authenticated user, no save job already active, a held generation and a
        // non-blank stored accountId. If any of these is missing the call returns silently, except
        // that an invalid claim shows the foreign-account error.
        if (!authSessionState.value.authenticated || sessionJob?.isActive == true) return
        val pending = savedSession ?: return
        if (!GenerationClaim.isValid(pending.receipt)) {
            showForeignAccountError()
            return
        }
        val currentAccountId = prefsStore
            .loadSession()
            .accountId
            .takeIf(String::isNotBlank)
            ?: return
        val requestId = requestCounter.value
        val scope = ownerScope.key
        sessionRequestId += 1
        val sessionId = sessionRequestId
        saveStatusState.value = UpToDate
        // The history sync is cancelled and the loading flag is set, so refreshHistory does
        // nothing while the save runs.
        historySyncJob?.cancel()
        historyLoadingState.value = true
        historyErrorState.value = ""
        sessionJob = viewModelScope.launch {
            SaveCollectionCoroutine(
                this@RecipeViewModel,
                pending,
                currentAccountId,
                requestId,
                sessionId,
                scope
            )(this)
        }
    }

    /**
     * Shows the stored result as a finished generation. Saving is allowed only while
     * GenerationClaim accepts the receipt.
     */
    fun applySession(pending: PendingGeneration) {
        generationState.value = SuccessState(pending.entry.result)
        savedSession = pending
        // canSave follows whether the claim is still valid, not the network state.
        canSaveState.value = GenerationClaim.isValid(pending.receipt)
        saveStatusState.value = ContentIdle
    }

    /** Загружает данные выбранного владельца и сбрасывает текущие операции. */
    fun switchOwner(accountId: String?) {
        // The scope key is set before the loads, so every flow reads the new owner's data. Only
        // the save flow is cancelled here, not the generate or history jobs. A pending generation
        // is restored only for the anonymous owner (null).
        counterState.value += 1
        val scope = AuthUtils.accountKeyFor(accountId)
        ownerScope.key = scope
        pantryState.value = prefsStore.loadProducts(scope)
        equipmentState.value = prefsStore.getEquipment(scope)
        historyState.value = prefsStore.loadHistory(scope)
        settingsState.value = buildDefaultSettings()
        generationState.value = ScreenHome
        historyLoadingState.value = false
        historyErrorState.value = ""
        errorState.value = ""
        cancelSession()
        if (accountId == null) prefsStore
            .loadPendingGeneration()
            ?.let(::applySession)
    }

    /**
     * Every call resets the status and launches a new check without cancelling an earlier one.
     */
    fun checkForUpdate() {
        updateCheckState.value = CatalogIdle
        viewModelScope.launch {
            CheckConnectionCoroutine(this@RecipeViewModel)(this)
        }
    }
}
