/*
 * Drives RecipeViewModel end to end against a RecipeServer that startServer launches once for the
 * class, checking that pantry, equipment, settings, history, sign-in, generation and catalog work
 * reach the screen states and persist. Before each test, setUp registers a fresh AndroidKeyStore
 * provider and points recipe.baseUrl at the server. Each test gets its view model from
 * viewModel(), which waits until capabilities have loaded. While network work completes, await
 * pumps the main looper. Persistence is checked by building a second view model on the same
 * application and reading what it loads.
 */
package app.recipe

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.focus.FocusActionFunction
import app.pantry.readSourceState
import app.ui.callbacks.ActionRouter
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import requests.RequestBuilder
import server.RecipeServer
import java.security.Security

/** Each job of the view model, run from the view model against the stand-in server. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RecipeViewModelTest {
    @Before
    fun setUp() {
        // The provider is removed before it is added so that each test gets a new
        // AndroidKeyStoreProvider; Security.addProvider does nothing when a provider with that
        // name is already installed.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(AndroidKeyStoreProvider())
        // Reset for every test because generationErrorIsShownAndASecondGenerateWaits points
        // recipe.baseUrl at an unreachable address; without this line, later tests in the same JVM
        // would inherit that address.
        System.setProperty("recipe.baseUrl", server.baseUrl())
    }

    /**
     * Returns only after capabilitiesState has moved off UnsupportedCapabilities, so no test races
     * the startup capabilities request.
     */
    private fun viewModel() = RecipeViewModel(RuntimeEnvironment.getApplication()).also { vm ->
        await { vm.capabilitiesState.value !is UnsupportedCapabilities }
    }

    /** Runs the main looper until cond holds; the network work runs on the IO threads meanwhile. */
    private fun await(cond: () -> Boolean) {
        // Each wait gets fifteen seconds. When time runs out, check throws
        // IllegalStateException("timed out") instead of letting the test hang.
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            // Idling runs the work posted to the main thread, such as state updates. cond is
            // checked after every idle, so a condition that already holds returns without
            // sleeping.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Binds a no-argument action to the view model method with this name and the signature
     * "$name()V", using the given kind. The tests call invoke() and then check that method's
     * effects.
     */
    private fun function(vm: RecipeViewModel, name: String, kind: Int) =
        FocusActionFunction(0, vm, RecipeViewModel::class.java, name, "$name()V", 0, kind)

    /**
     * Creates or updates one pantry item with unit шт; the amount defaults to an empty string.
     */
    private fun addProduct(vm: RecipeViewModel, name: String, amount: String = "") =
        IngredientUpsert(vm, mutableStateOf(true)).invoke(name, amount, "шт", "обычное", readSourceState(null, "обычное"))

    /**
     * Puts 200 of рис in the pantry so that generation has input, then waits for either outcome.
     * If the outcome was ErrorState, the cast fails the test with ClassCastException.
     */
    private fun generated(vm: RecipeViewModel): RecipeResult {
        addProduct(vm, "рис", "200")
        vm.generate()
        await { vm.generationState.value is SuccessState || vm.generationState.value is ErrorState }
        return (vm.generationState.value as SuccessState).result
    }

    /**
     * Also waits for historyLoadingState to clear, so that later reads of historyState see the
     * history loaded after sign-in.
     */
    private fun signedIn(vm: RecipeViewModel, pending: PendingGeneration? = null) {
        vm.signIn("anna", "anna-pass-1", pending)
        await { vm.authSessionState.value.authenticated && !vm.historyLoadingState.value }
    }

    @Test
    fun pantryEditsPersist() {
        val vm = viewModel()
        addProduct(vm, " Помидор ", "2")
        addProduct(vm, "помидоры", "3")
        // " Помидор " and "помидоры" end up as a single item: the second add replaces the first
        // instead of appending, leaving name помидоры and amount 3.
        assertEquals(listOf("помидоры" to "3"), vm.pantryState.value.map { it.name to it.amount })
        function(vm, "fillBasicProducts", 15).invoke()
        val filled = vm.pantryState.value.size
        assertTrue(filled > 1)
        assertTrue(vm.errorState.value.startsWith("Добавлено базовых продуктов: "))
        // A new view model loads the same count, which shows the filled products were stored and
        // not only held in memory.
        assertEquals(filled, viewModel().pantryState.value.size)
        function(vm, "clearProducts", 13).invoke()
        assertTrue(viewModel().pantryState.value.isEmpty())
    }

    @Test
    fun removedProductStaysRemoved() {
        val vm = viewModel()
        addProduct(vm, "рис")
        addProduct(vm, "лук")
        // input(7) returns a handler that takes a product id; here it removes рис, and the reload
        // shows the removal was stored.
        vm.input(7)(vm.pantryState.value.first { it.name == "рис" }.id)
        assertEquals(listOf("лук"), viewModel().pantryState.value.map { it.name })
    }

    @Test
    fun equipmentTogglesAndPersists() {
        val vm = viewModel()
        vm.input(8)("Духовка")
        // input(8) toggles. A local owner starts with the default equipment Плита, Сковорода,
        // Кастрюля, so the first call adds Духовка and this call removes Плита.
        vm.input(8)("Плита")
        val saved = viewModel().equipmentState.value
        assertTrue("Духовка" in saved)
        assertFalse("Плита" in saved)
    }

    @Test
    fun settingsUpdateRejectsAnUnsupportedLanguage() {
        val vm = viewModel()
        vm.input(9)(RequestBuilder("kk", 1))
        vm.input(9)(RequestBuilder("de", 1))
        // The de update is dropped and kk stays, both in memory and after the reload on the next
        // line.
        assertEquals("kk", vm.settingsState.value.recipeLanguage)
        assertEquals("kk", viewModel().settingsState.value.recipeLanguage)
    }

    @Test
    fun capabilitiesLoad() {
        val options = (viewModel().capabilitiesState.value as ReadyState).options
        assertTrue(options.hasOption("kk", "kazakh"))
    }

    @Test
    fun guestGenerationKeepsItsClaim() {
        val vm = viewModel()
        val result = generated(vm)
        // A guest generation goes into history, keeps a claim in savedSession and enables saving.
        // A restarted view model restores both the SuccessState result and canSave from storage.
        assertEquals(result.recipes, vm.historyState.value.single().result.recipes)
        assertTrue(vm.canSaveState.value)
        assertNotNull(vm.savedSession)
        val restarted = viewModel()
        assertEquals(result.recipes, (restarted.generationState.value as SuccessState).result.recipes)
        assertTrue(restarted.canSaveState.value)
    }

    @Test
    fun signedInGenerationKeepsNoClaim() {
        val vm = viewModel()
        signedIn(vm)
        generated(vm)
        // When the user is signed in, no claim is kept and saving stays off.
        assertNull(vm.savedSession)
        assertFalse(vm.canSaveState.value)
    }

    @Test
    fun generationErrorIsShownAndASecondGenerateWaits() {
        // Port 1 on loopback, so every request fails.
        System.setProperty("recipe.baseUrl", "https://127.0.0.1:1")
        val vm = viewModel()
        addProduct(vm, "рис")
        vm.generationState.value = ScreenGenerating
        vm.generate()
        // While generationState is ScreenGenerating, generate() starts no job. Only after the
        // state is set back to ScreenHome does the next call start one, which then ends in
        // ErrorState.
        assertNull(vm.generateJob)
        vm.generationState.value = ScreenHome
        vm.generate()
        await { vm.generationState.value is ErrorState }
    }

    @Test
    fun signInAndSignOut() {
        val vm = viewModel()
        signedIn(vm)
        assertEquals(AuthSession(true, "Анна"), vm.authSessionState.value)
        assertEquals(AuthUtils.accountKeyFor("1001"), vm.ownerScope.key)
        // BackHandler with kind 1 signs out here: the session goes back to the default AuthSession
        // and the owner scope falls back to the key for a null account id.
        BackHandler(vm, mutableStateOf(true), 1).invoke()
        assertEquals(AuthSession(), vm.authSessionState.value)
        assertEquals(AuthUtils.accountKeyFor(null), vm.ownerScope.key)
        // The sign-out message is awaited instead of asserted at once, because it arrives through
        // main-looper work.
        await { vm.errorState.value == "Вы вышли из аккаунта" }
    }

    @Test
    fun expiredSessionLeadsBackToTheLocalOwner() {
        val vm = viewModel()
        // The server does not know these tokens, so generate fails. The stored tokens are then
        // cleared, the owner scope returns to the local key and the error asks the user to sign
        // in.
        vm.prefsStore.saveSession("expired.token.value", "unknown-refresh", "Анна", "1001")
        vm.switchOwner("1001")
        addProduct(vm, "рис")
        vm.generate()
        await { vm.generationState.value is ErrorState }
        assertTrue((vm.generationState.value as ErrorState).message.startsWith("Войдите в"))
        assertFalse(vm.prefsStore.loadSession().hasTokens())
        assertEquals(AuthUtils.accountKeyFor(null), vm.ownerScope.key)
    }

    @Test
    fun guestResultIsSavedToTheAccount() {
        val vm = viewModel()
        val result = generated(vm)
        // Passing the stored claim to signIn saves the guest result into the account history;
        // after that, no pending generation remains in storage.
        signedIn(vm, vm.savedSession)
        await { vm.saveStatusState.value == Checking }
        assertTrue(vm.historyState.value.any { it.result.recipes.single().title == result.recipes.single().title })
        assertNull(vm.prefsStore.loadPendingGeneration())
    }

    @Test
    fun refusedSaveIsShown() {
        val vm = viewModel()
        val entry = generated(vm).let { vm.historyState.value.single() }
        signedIn(vm)
        // The token is unknown but expires a minute from now, so the refusal comes from the server
        // and not from expiry. The refusal shows as ErrorMessageState and the claim is dropped.
        vm.applySession(PendingGeneration(entry, GenerationClaim("unknown", System.currentTimeMillis() + 60_000)))
        vm.saveCurrentGeneration()
        await { vm.saveStatusState.value is ErrorMessageState }
        assertNull(vm.savedSession)
    }

    @Test
    fun historyRefreshReuseAndClear() {
        val vm = viewModel()
        signedIn(vm)
        generated(vm)
        // History is emptied only in memory, so any entry present after the refresh must have come
        // from the server.
        vm.historyState.value = emptyList()
        function(vm, "refreshHistory", 12).invoke()
        await { !vm.historyLoadingState.value && vm.historyState.value.isNotEmpty() }
        val tab = mutableStateOf(RecipeScreen.HISTORY)
        val entry = vm.historyState.value.first()
        // ActionRouter with kind 7 reuses a history entry: it switches the tab to COOK and shows
        // the entry's result as SuccessState.
        ActionRouter(vm, 7, tab).invoke(entry)
        assertEquals(RecipeScreen.COOK, tab.value)
        assertEquals(entry.result, (vm.generationState.value as SuccessState).result)
        function(vm, "clearHistory", 11).invoke()
        assertTrue(viewModel().historyState.value.isEmpty())
    }

    @Test
    fun catalogSearchPagesAndRejectsAnUnsupportedQuery() {
        val vm = viewModel()
        // With limit 2, the first page holds two items. The next call requests page 2 by copying
        // the current query.
        vm.searchRecipes(CatalogQuery(limit = 2))
        await { vm.catalogResultState.value is ContentState }
        val first = (vm.catalogResultState.value as ContentState).result
        assertEquals(2, first.items.size)
        vm.searchRecipes(vm.catalogQueryState.value.copy(page = 2))
        await { (vm.catalogResultState.value as? ContentState)?.result?.page == 2 }
        vm.searchRecipes(CatalogQuery(cuisine = "martian"))
        // Checked without waiting, so the martian cuisine is rejected synchronously. The catalog
        // still shows page 2.
        assertEquals("Сервер ещё не поддерживает выбранный язык или кухню каталога.", vm.errorState.value)
        assertEquals(2, (vm.catalogResultState.value as ContentState).result.page)
    }

    @Test
    fun openRecipeBySlugAndItsError() {
        val vm = viewModel()
        vm.openRecipe("plov")
        await { vm.catalogRecipeState.value is ContentState2 }
        assertEquals("plov", (vm.catalogRecipeState.value as ContentState2).item.slug)
        vm.openRecipe("missing")
        // An unknown slug ends in ErrorState2 with the message Рецепт не найден, replacing the
        // earlier content.
        await { vm.catalogRecipeState.value is ErrorState2 }
        assertEquals("Рецепт не найден", (vm.catalogRecipeState.value as ErrorState2).message)
    }

    @Test
    fun savedRecipeIsSubmittedToModeration() {
        val vm = viewModel()
        signedIn(vm)
        val recipe = generated(vm).recipes.single()
        // submitRecipe suspends, so runBlocking waits until its message is set.
        runBlocking { vm.submitRecipe(recipe) }
        assertEquals("Рецепт отправлен на модерацию", vm.errorState.value)
        function(vm, "refreshHistory", 12).invoke()
        // After a refresh, the submitted recipe's catalog status reads moderation.
        await { vm.historyState.value.first().result.recipes.single().catalog.status == "moderation" }
        // A catalog id that matches no history entry is refused with Рецепт не найден в истории.
        runBlocking { vm.submitRecipe(recipe.copy(catalog = recipe.catalog.copy(id = "unknown"))) }
        assertEquals("Рецепт не найден в истории", vm.errorState.value)
    }

    companion object {
        /**
         * Assigned in startServer before any test runs; setUp reads its baseUrl.
         */
        lateinit var server: RecipeServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = RecipeServer.start(0)
            // With ConscryptMode OFF, the JDK TLS stack is used. It reads these javax.net.ssl
            // properties when it builds its default context, which lets the app's HTTPS clients
            // trust the server's certificate.
            System.setProperty("javax.net.ssl.trustStore", server.trustStorePath())
            System.setProperty("javax.net.ssl.trustStorePassword", server.trustStorePassword())
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }
}
