/*
 * Tests RecipeStorage directly: pantry, equipment and history kept per owner scope; the stored
 * session and pending generation; expiry of a pending generation; and migration of unscoped legacy
 * keys. Most checks write through one RecipeStorage and read through a new instance on the same
 * application, so they see stored data and not in-memory state. The AndroidKeyStore provider is
 * registered before each test so that the session and pending-generation entries can be written.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import app.recipe.AuthUtils
import app.recipe.CatalogRef
import app.recipe.GenerationClaim
import app.recipe.HistoryEntry
import app.recipe.LoginType
import app.recipe.Nutrition
import app.recipe.PantryItem
import app.recipe.PendingGeneration
import app.recipe.Recipe
import app.recipe.RecipeIngredient
import app.recipe.RecipeResult
import app.recipe.RecipeStep
import app.recipe.SessionTokens
import keystore.AndroidKeyStoreProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.Security

@RunWith(RobolectricTestRunner::class)
class RecipeStorageTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The owner keys for account 42 and for no account; data saved under one must not show up
     * under the other.
     */
    private val account = AuthUtils.accountKeyFor("42")
    private val local = AuthUtils.accountKeyFor(null)
    private val recipe = Recipe(
        "Плов", "Рис с морковью", 90, 60, 20, "Обычный", 2, listOf("Кастрюля"),
        listOf(RecipeIngredient("рис", "200", "г", "есть")), listOf(RecipeStep("Шаг", "Варить", 20, "")),
        Nutrition(null, 500, 10, 12, 80), emptyList(), emptyList(), emptyList(), CatalogRef("", "", ""), "ru", "any", null,
    )
    private val entry = HistoryEntry(7L, "5 марта, 14:07", listOf("рис"), RecipeResult(listOf(recipe), "", "now", null))

    @Before
    fun registerKeyStore() {
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(AndroidKeyStoreProvider())
    }

    @Test
    fun pantryEquipmentAndHistoryAreKeptPerOwnerScope() {
        RecipeStorage(app).apply {
            saveProducts(account, listOf(PantryItem(name = "рис")))
            saveEquipment(account, setOf("Духовка"))
            saveHistory(account, listOf(entry))
        }
        val reread = RecipeStorage(app)
        assertEquals(listOf("рис"), reread.loadProducts(account).map { it.name })
        assertEquals(setOf("Духовка"), reread.getEquipment(account))
        assertEquals(listOf(entry), reread.loadHistory(account))
        assertTrue(reread.loadProducts(local).isEmpty())
        // An owner with no saved equipment gets Плита, Сковорода and Кастрюля instead of an empty
        // set.
        assertEquals(setOf("Плита", "Сковорода", "Кастрюля"), reread.getEquipment(local))
        assertTrue(reread.loadHistory(local).isEmpty())
    }

    @Test
    fun sessionAndPendingGenerationAreKeptEncrypted() {
        val claim = GenerationClaim("claim-token", System.currentTimeMillis() + 60_000)
        RecipeStorage(app).apply {
            saveSession("access", "refresh", "Аня", "42")
            // savePendingGeneration reports success as a Boolean.
            assertTrue(savePendingGeneration(pendingJson(claim)))
        }
        val reread = RecipeStorage(app)
        assertEquals(SessionTokens("access", "refresh", "Аня", "42"), reread.loadSession())
        assertEquals(PendingGeneration(entry, claim), reread.loadPendingGeneration())
        // No value stored in recipe_auth contains the claim token as plain text.
        assertFalse(app.getSharedPreferences("recipe_auth", 0).all.values.any { it.toString().contains("claim-token") })
    }

    @Test
    fun expiredPendingGenerationIsDeleted() {
        val storage = RecipeStorage(app)
        // expiresAt is one millisecond in the past. Loading treats the entry as expired, returns
        // null and removes the key from secondary.
        storage.savePendingGeneration(pendingJson(GenerationClaim("claim-token", System.currentTimeMillis() - 1)))
        assertNull(storage.loadPendingGeneration())
        assertFalse((storage.secondary as SharedPreferences).contains("pending_generation"))
    }

    @Test
    fun legacyUnscopedDataMovesToTheOwnersKeys() {
        val storage = RecipeStorage(app)
        // commit writes synchronously, so the legacy keys are in place before the migration reads
        // them.
        storage.prefs.edit().putString("products", """[{"name":"лук"}]""").putStringSet("equipment", setOf("СВЧ")).commit()
        assertTrue(storage.migrateLegacyData(account))
        assertEquals(listOf("лук"), storage.loadProducts(account).map { it.name })
        assertEquals(setOf("СВЧ"), storage.getEquipment(account))
        assertFalse(storage.hasStoredData())
        // The migration moves products and equipment under the account key, leaves no legacy data
        // behind and records the account as the legacy owner.
        assertEquals(account, storage.prefs.getString("legacy_v11_owner_scope", null))
    }

    @Test
    fun newLoginLeavesLegacyDataOfAnotherOwner() {
        val storage = RecipeStorage(app)
        storage.prefs.edit().putString("products", """[{"name":"лук"}]""")
            .putString("legacy_v11_owner_scope", AuthUtils.accountKeyFor("7")).commit()
        // The legacy data belongs to account 7, so a NEW_LOGIN as 42 leaves that data in place and
        // gives 42 no products.
        storage.migrateLegacyScope("42", LoginType.NEW_LOGIN)
        assertTrue(storage.hasStoredData())
        assertTrue(storage.loadProducts(account).isEmpty())
    }

    /**
     * Builds the stored form by hand: the entry as serialized by entryToJson, plus the token and
     * expiresAt taken from the claim.
     */
    private fun pendingJson(claim: GenerationClaim) = JSONObject().put("entry", RecipeStorage.entryToJson(entry))
        .put("token", claim.token).put("expiresAt", claim.expiresAt).toString()
}
