/*
 * Robolectric tests that drive ApiClient, and the coroutine and lambda classes built on it,
 * against a RecipeServer started once per class on a free port. Before any test runs, the
 * companion points the recipe.baseUrl property and the JVM trust store at that server. Each test
 * gets a fresh RecipeStorage and ApiClient, with AndroidKeyStoreProvider registered under the
 * AndroidKeyStore name. signIn stores a session, so calls made afterwards run as that account.
 * generate runs one generation and works either as a guest or as the signed-in account.
 */
package app.recipe

import app.storage.RecipeStorage
import com.sun.net.httpserver.HttpServer
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import server.RecipeServer
import java.io.IOException
import java.net.InetSocketAddress
import java.security.Security

/** The server jobs through ApiClient and the bodies it joins, against the stand-in server. */
// The JDK's TLS, which the stand-in server speaks, rather than the Conscrypt provider Robolectric installs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var storage: RecipeStorage
    private lateinit var api: ApiClient

    @Before
    fun setUp() {
        // addProvider will not add a provider whose name is already installed, so the old one is
        // removed first.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(AndroidKeyStoreProvider())
        storage = RecipeStorage(RuntimeEnvironment.getApplication())
        api = ApiClient(storage)
    }

    private fun signIn(login: String = "anna", password: String = "anna-pass-1"): PendingLogin {
        val session = runBlocking { api.login(login, password) }
        storage.saveSession(session.accessToken, session.refreshToken, session.displayName, session.accountId)
        return session
    }

    private fun generate(): RecipeResult = runBlocking {
        val settings = GeneratorSettings("dinner", 2, 40, "easy", setOf("без орехов"), null, false, "ru", "any", "")
        RecipeSubmitCoroutine(settings, api, setOf("плита"), listOf(PantryItem(name = "рис", amount = "200", unit = "г"), PantryItem(name = "морковь")))(this)
    }

    /**
     * Any other throwable is rethrown so it fails the test with its own cause. The throw after
     * fail only gives the function a result type.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (e is T) return e
            throw e
        }
        fail("expected " + T::class.java.simpleName)
        throw AssertionError()
    }

    @Test
    fun signInReturnsTheAccountTokens() {
        // The padded, mixed-case e-mail still resolves to account 1001, and the access token
        // carries the same id.
        val session = runBlocking { api.login(" Anna@Example.org ", "anna-pass-1") }
        assertEquals("1001", session.accountId)
        assertEquals("Анна", session.displayName)
        assertEquals("1001", AuthUtils.extractUserId(session.accessToken))
    }

    @Test
    fun signInShowsTheServerErrorText() {
        val error = assertThrows<IOException> { runBlocking { api.login("anna", "wrong") } }
        assertEquals("Неверный логин или пароль", error.message)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndStored() {
        val session = signIn()
        // Only the access token is broken. A generated id starting with "g" shows the call
        // succeeded after a refresh, and the refresh token stored afterwards has changed.
        storage.saveSession("expired.token.value", session.refreshToken, session.displayName, session.accountId)
        assertEquals("g", generate().recipes.single().catalog.id.take(1))
        val stored = storage.loadSession()
        assertNotEquals(session.refreshToken, stored.refreshToken)
        assertEquals("1001", AuthUtils.extractUserId(stored.accessToken))
    }

    @Test
    fun refusedRefreshEndsInSessionExpired() {
        storage.saveSession("expired.token.value", "unknown-refresh", "Анна", "1001")
        assertThrows<SessionExpiredException> { generate() }
    }

    @Test
    fun signOutRevokesTheSessionOnce() {
        signIn()
        val tokens = storage.loadSession()
        // Revoking the same tokens a second time reports that the session was already gone rather
        // than failing.
        assertEquals(SignOutReason.REVOKED, api.revokeSession(tokens))
        assertEquals(SignOutReason.ALREADY_SIGNED_OUT, api.revokeSession(tokens))
    }

    @Test
    fun optionsListLanguagesAndCuisines() {
        val options = runBlocking {
            // The cast lets withContext take the class as a suspend block run on the IO
            // dispatcher.
            withContext(Dispatchers.IO, FetchRecipeOptionsCoroutine(api, null) as suspend CoroutineScope.() -> Any?)
        } as RecipeOptions
        assertTrue(options.hasOption("kk", "kazakh"))
        assertTrue(options.guestGenerationClaims)
    }

    @Test
    fun guestGenerationIsBuiltFromThePantryWithAClaim() {
        val result = generate()
        val recipe = result.recipes.single()
        assertEquals(listOf("рис", "морковь"), recipe.ingredients.map { it.name })
        assertEquals(listOf("Учтено ограничение: без орехов"), recipe.safety)
        // The guest run still returns a generation claim that GenerationClaim accepts.
        assertTrue(GenerationClaim.isValid(result.generationClaim!!))
    }

    @Test
    fun claimedGenerationIsSavedOnceThenGoneForAnotherAccount() {
        val claim = generate().generationClaim!!
        signIn()
        runBlocking { api.saveCollection(claim, "1001") }
        signIn("boris", "boris-pass-2")
        // Once the claim is saved for account 1001, it cannot be saved again for 1002.
        assertThrows<ReceiptUnavailableException> { runBlocking { api.saveCollection(claim, "1002") } }
    }

    @Test
    fun historyHoldsTheAccountsGenerations() {
        signIn("boris", "boris-pass-2")
        generate()
        val entries = runBlocking { api.loadCollection("1002") }
        assertEquals(listOf("рис", "морковь"), entries.single().productNames)
        // Asking for another account's history while signed in as 1002 fails as an expired
        // session.
        assertThrows<SessionExpiredException> { runBlocking { api.loadCollection("1001") } }
    }

    @Test
    fun gatewayErrorPageGivesTheCallsOwnMessage() {
        // A gateway in front of the server answers with an HTML page instead of the server's JSON.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets a 502 with an HTML body, so any JSON parsing of the error must fall
        // back.
        gateway.createContext("/") { exchange ->
            val page = "<html><body>502 Bad Gateway</body></html>".toByteArray()
            exchange.sendResponseHeaders(502, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        gateway.start()
        // Pointing the base URL at the gateway sends both calls there. The finally block restores
        // it so later tests reach RecipeServer again.
        System.setProperty("recipe.baseUrl", "http://127.0.0.1:" + gateway.address.port)
        try {
            storage.saveSession("access", "refresh", "Анна", "1001")
            val history = assertThrows<IOException> { runBlocking { api.loadCollection("1001") } }
            assertEquals("Не удалось загрузить историю", history.message)
            val moderation = assertThrows<IOException> {
                // SendRecipeRequest reports its own message instead of the page text.
                runBlocking { withContext(Dispatchers.IO, SendRecipeRequest("g1", null, api) as suspend CoroutineScope.() -> Any?) }
            }
            assertEquals("Не удалось отправить рецепт", moderation.message)
        } finally {
            System.setProperty("recipe.baseUrl", server.baseUrl())
            gateway.stop(0)
        }
    }

    @Test
    fun catalogSearchFiltersAndPages() {
        // With limit 1, two matches give a page count of 2, and page 2 holds only the second
        // match.
        val query = CatalogQuery(cuisine = "russian", kcal = CatalogRange(null, 400.0), limit = 1, page = 2)
        val page = runBlocking { CatalogLoadLambda(query, api)() }
        assertEquals(2, page.count)
        assertEquals(2, page.pageCount)
        assertEquals(2, page.query.page)
        assertEquals("Салат из огурцов", page.items.single().title)
    }

    @Test
    fun recipeOpensBySlug() {
        val item = runBlocking { RecipeFetcher(api, "plov").fetch() }
        assertEquals("c3", item.id)
        assertEquals(listOf("рис", "баранина", "морковь", "лук"), item.recipe.ingredients.map { it.name })
        // An unknown slug surfaces the server's not-found text as the message.
        val error = assertThrows<IOException> { runBlocking { RecipeFetcher(api, "nothing").fetch() } }
        assertEquals("Рецепт не найден", error.message)
    }

    @Test
    fun appVersionPassesTheManifestCheck() {
        val update = runBlocking { api.fetchAppUpdate() }
        assertEquals(18, update.latestVersionCode)
        assertThrows<IOException> {
            // The manifest keeps the real URL, hash and size but names another package, so
            // parseUpdateManifest must reject it.
            AuthUtils.parseUpdateManifest(ReleaseManifestCandidate("other.app", 18, "1.18", 1, update.downloadUrl, update.sha256, update.sizeBytes, emptyList()))
        }
    }

    companion object {
        lateinit var server: RecipeServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port, and baseUrl reports it.
            server = RecipeServer.start(0)
            System.setProperty("recipe.baseUrl", server.baseUrl())
            // The JDK's TLS only accepts the server's certificate if this PKCS12 trust store is
            // set before the first connection.
            System.setProperty("javax.net.ssl.trustStore", server.trustStorePath())
            System.setProperty("javax.net.ssl.trustStorePassword", server.trustStorePassword())
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }
}
