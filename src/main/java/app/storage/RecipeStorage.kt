/*
 * Persists a recipe app's pantry products, equipment, generation history, recipe settings, session
 * tokens and one pending generation. Plain data goes to the "recipe_app" SharedPreferences, and
 * secrets go to an encrypted "recipe_auth" store bound to an Android Keystore AES key. The class
 * is also a general two-slot holder and a Compose slot-reuse policy: the constructor fixes kind,
 * kind decides what primary and secondary hold, and each method casts them to the types it
 * expects, so a method works only on instances of the matching kind. Per-account keys come from
 * joinKey, and migrateLegacyScope moves unscoped data under an account before sessions change.
 * History is written through entryToJson and read back through parseEntry.
 */
package app.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.util.SparseIntArray
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.security.crypto.EncryptedSharedPreferences
import app.common.basisName
import app.pantry.readSourceState
import app.recipe.ApiClient
import app.recipe.AuthUtils.accountKeyFor
import app.recipe.GenerationClaim
import app.recipe.HistoryEntry
import app.recipe.LoginType
import app.recipe.Nutrition
import app.recipe.PantryItem
import app.recipe.PendingGeneration
import app.recipe.Recipe
import app.recipe.RecipeIngredient
import app.recipe.RecipeStep
import app.recipe.RecipeTechnologyView
import app.recipe.SessionTokens
import app.recipe.TechnologyIngredient
import app.recipe.TechnologyJson
import app.recipe.joinKey
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import javax.crypto.KeyGenerator

// SharedPreferences-backed products / equipment persistence.
class RecipeStorage : SubcomposeSlotReusePolicy {

    /**
     * Fixed at construction; it decides what primary and secondary hold and which branch of
     * toString runs.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the plain preferences for kind 13, the field list for kind 15, the key function for
     * kind 18, the colour array for kind 10, and a map, SparseIntArray or MutableVector for the
     * int-kind constructor.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the encrypted store for kind 13, the described object for kind 15, per-key counts for
     * kind 18 and the positions for kind 10.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores the values as given, so the caller must pick a kind whose casts in the methods below
     * match the objects passed.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Example: for an instance of class Foo, addField(3, "x") then addField("a", "y") makes
     * toString print Foo{x=3, y=a}.
     */
    constructor(instance: Any) {
        kind = 15
        secondary = instance
        primary = ArrayList<String>()
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(context: Application) {
        // Kind 13 is the storage instance, and every SharedPreferences method below relies on the
        // two fields set at the end of this constructor.
        kind = 13
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences("recipe_app", 0)
        context.applicationContext
        // Purposes 3 means encrypt plus decrypt, as the purposes check below states; the spec asks
        // for a 256-bit AES-GCM key with no padding.
        val keySpec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build() ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")
        // Each check throws IllegalArgumentException before any key is generated, so a builder
        // change that alters size, block mode, purposes or padding fails here.
        if (keySpec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got " + keySpec.keySize + " bits")
        }
        if (!Arrays.equals(keySpec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(keySpec.blockModes))
        }
        if (keySpec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keySpec.purposes)
        }
        if (!Arrays.equals(keySpec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(keySpec.encryptionPaddings))
        }
        // Requiring user authentication is allowed only with a validity window of at least one
        // second.
        if (keySpec.isUserAuthenticationRequired && keySpec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        // Checking and generating under the class lock stops two constructors from both seeing
        // the alias missing and generating it twice. An existing key under the alias is reused
        // without being compared to keySpec.
        synchronized(RecipeStorage::class.java) {
            val alias = keySpec.keystoreAlias
            // The keystore must be loaded before containsAlias can be queried.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGen.init(keySpec)
                    keyGen.generateKey()
                } catch (e: ProviderException) {
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val alias2 = keySpec.keystoreAlias
        val ctx = context.applicationContext
        // Checked only after the key exists, so a missing application context can leave a
        // generated key behind.
        if (ctx == null) throw IllegalArgumentException("need an Android context")
        // Key names use AES256-SIV, so each name always encrypts to the same stored key, and
        // values use AES256-GCM under the alias generated above.
        val tokenStore = EncryptedSharedPreferences.create(
            "recipe_auth",
            alias2,
            ctx,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        primary = sharedPreferences
        secondary = tokenStore
    }

    /**
     * Kinds 2 and 14 hold two maps; kind 14 uses synchronized weak-key maps. Kind 8 holds two
     * SparseIntArrays. Kind 6 leaves both null, and any other kind gets a 16-slot MutableVector
     * and a ReferenceQueue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            6 -> {
            }
            8 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            14 -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            else -> {
                primary = mutableVectorOf<Reference<*>>()
                secondary = ReferenceQueue<Any?>()
            }
        }
    }

    /**
     * Kind 18: g maps each slot id to a reuse key, and secondary counts retained slots per key in
     * getSlotsToRetain.
     */
    constructor(g: (Any?) -> Any?) {
        kind = 18
        primary = g
        secondary = LinkedHashMap<Any?, Int>()
    }

    /**
     * Kind 10: copies both lists into parallel arrays; positions needs at least colors.size
     * entries or indexing throws, and extra positions are ignored.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        kind = 10
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (index in 0 until size) {
            (primary as IntArray)[index] = colors[index]
            (secondary as FloatArray)[index] = positions[index]
        }
    }

    constructor(x: Int, y: Int) {
        kind = 10
        // Two colours get stops at 0 and 1; the three-colour constructor adds a midpoint stop at
        // 0.5.
        primary = intArrayOf(x, y)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(x: Int, y: Int, z: Int) {
        kind = 10
        primary = intArrayOf(x, y, z)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Only the bare key names are checked, which are the ones migrateLegacyData moves under a
     * scope.
     */
    fun hasStoredData(): Boolean {
        val p = primary as SharedPreferences
        return p.contains("products") || p.contains("equipment") || p.contains("history")
    }

    /**
     * Works only on kind 8; other kinds throw ClassCastException. It clears primary and leaves
     * secondary untouched.
     */
    fun clear() {
        (primary as SparseIntArray).clear()
    }

    fun getEquipment(scope: String?): Set<String> {
        val key = scope.joinKey("equipment")
        // The three defaults are returned only when the key is absent; a stored empty set stays
        // empty.
        val defaults = setOf("Плита", "Сковорода", "Кастрюля")
        val prefs = primary as SharedPreferences
        val set = prefs.getStringSet(key, defaults)
        // Copied so callers never hold the set returned by the preferences, which must not be
        // modified.
        return set?.toSet() ?: emptySet()
    }

    fun loadHistory(scope: String?): List<HistoryEntry> {
        return try {
            val key = scope.joinKey("history")
            val prefs = primary as SharedPreferences
            // A missing key reads as an empty array, so a scope with no history gives an empty
            // list.
            val raw = prefs.getString(key, "[]")
            val arr = JSONArray(raw)
            val result = ArrayList<HistoryEntry>()
            for (i in 0 until arr.length()) {
                // Non-object elements give null and are skipped, but an exception inside
                // parseEntry reaches the catch below and discards the whole history.
                val o = arr.optJSONObject(i)
                val entry = o?.let { parseEntry(it) }
                if (entry != null) {
                    result.add(entry)
                }
            }
            result
        } catch (t: Throwable) {
            emptyList()
        }
    }

    @Synchronized fun loadPendingGeneration(): PendingGeneration? {
        val pending = try {
            // An absent value returns null directly and skips the clear below; only stored data
            // that is rejected or fails to parse gets cleared.
            val raw = (secondary as EncryptedSharedPreferences).getString("pending_generation", null) ?: return null
            val encodedPayload = raw.toByteArray(Charsets.UTF_8)
            // 262144 bytes is 256 KiB of UTF-8. Anything larger is treated like bad data. The
            // entry is built only when GenerationClaim.isValid returns true.
            if (encodedPayload.size <= 262144) {
                val json = JSONObject(raw)
                // A missing token or expiresAt throws JSONException, which the catch turns into
                // null and then a clear.
                val claim = GenerationClaim(json.getString("token"), json.getLong("expiresAt"))
                if (GenerationClaim.isValid(claim)) {
                    val entryJson = json.getJSONObject("entry")
                    PendingGeneration(parseEntry(entryJson), claim)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
        // Clearing under the same lock keeps a rejected payload from being read again by another
        // thread.
        if (pending == null) {
            clearPendingGeneration()
        }
        return pending
    }

    fun loadProducts(scope: String?): List<PantryItem> {
        return try {
            val key = scope.joinKey("products")
            // A missing key reads as an empty array.
            val jsonString = (primary as SharedPreferences).getString(key, "[]")
            val array = JSONArray(jsonString)
            val total = array.length()
            val mapped = ArrayList<PantryItem>()
            for (index in 0 until total) {
                val json = array.optJSONObject(index)
                val pantryItem = json?.let { item ->
                    val id = item.optLong("id", System.nanoTime())
                    val name = item.optString("name")
                    val amount = item.optString("amount")
                    // A missing unit or state falls back to these defaults.
                    val unit = item.optString("unit", "по наличию")
                    val state = item.optString("state", "обычное")
                    val sourceStateJson = item.optJSONObject("sourceState")
                    // Read with no fallback, so a missing state passes an empty string to
                    // readSourceState, together with a sourceState object that may be null.
                    val legacyState = item.optString("state")
                    val sourceState = readSourceState(sourceStateJson, legacyState)
                    PantryItem(id, name, amount, unit, state, sourceState)
                }
                if (pantryItem != null) {
                    mapped.add(pantryItem)
                }
            }
            // Blank-named items are dropped after parsing, so they are also gone after the next
            // saveProducts.
            mapped.filter { item -> !item.name.isBlank() }
        } catch (ex: Throwable) {
            emptyList()
        }
    }

    /**
     * Migration runs only while unscoped legacy data exists and the account maps to a scope other
     * than accountKeyFor(null). Login type ordinal 0 migrates unconditionally. Ordinal 1 migrates
     * only when the scope recorded by an earlier migration equals this account's scope.
     */
    @Synchronized fun migrateLegacyScope(accountId: String, loginType: LoginType) {
        if (!this.hasStoredData()) return
        val scope = accountKeyFor(accountId)
        // Returns when the account resolves to the same scope as no account, leaving the data
        // unscoped.
        if (scope == accountKeyFor(null)) return

        val storedOwner = (primary as SharedPreferences).getString("legacy_v11_owner_scope", null)
        // Any LoginType with an ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
        val ok = when (loginType.ordinal) {
            0 -> true
            1 -> storedOwner == scope
            else -> throw NoWhenBranchMatchedException()
        }
        if (!ok) return

        // The Boolean result is ignored, so a refused or failed move leaves the data unscoped for
        // a later call.
        this.migrateLegacyData(scope)
    }

    fun migrateLegacyData(scope: String?): Boolean {
        val keys = listOf("products", "equipment", "history")
        val prefs = primary as SharedPreferences

        // Nothing is moved while any key already exists both unscoped and scoped.
        if (keys.any { prefs.contains(it) && prefs.contains(scope.joinKey(it)) }) return false

        // All moves go into one editor, so they are written together by the final commit.
        val editor = prefs.edit()
        for (key in keys) {
            if (!prefs.contains(key)) continue
            // The raw value keeps its stored type: strings and string sets are copied under the
            // scoped key, and the bare key is removed. Any other type returns false before commit,
            // so no edit in this editor is written.
            when (val value = prefs.all[key]) {
                is String -> editor.putString(scope.joinKey(key), value)
                is Set<*> -> editor.putStringSet(scope.joinKey(key), value.filterIsInstance<String>().toSet())
                else -> return false
            }
            editor.remove(key)
        }
        // Records the scope that now owns the data, which migrateLegacyScope compares for ordinal
        // 1 logins; commit writes synchronously and its result is returned.
        return editor.putString("legacy_v11_owner_scope", scope).commit()
    }

    @Throws(IOException::class, JSONException::class)
    fun parseEntry(json: JSONObject): HistoryEntry {
        // Regroups recipes, notice and generatedAt into one object for ApiClient.parseResult;
        // these are the top-level fields that entryToJson writes.
        val resultJson = JSONObject()
        resultJson.put("recipes", json.optJSONArray("recipes"))
        resultJson.put("notice", json.optString("notice"))
        resultJson.put("generatedAt", json.optString("generatedAt"))
        val result = ApiClient.parseResult(resultJson)
        val products = json.optJSONArray("products")
        // A missing products array gives an empty list, and optString turns each element into a
        // string.
        val productNames = if (products != null) {
            (0 until products.length()).map { products.optString(it) }
        } else {
            emptyList()
        }
        // A missing id reads as 0 and a missing date as an empty string.
        return HistoryEntry(json.optLong("id"), json.optString("date"), productNames, result)
    }

    @Synchronized fun replaceSessionIfMatches(expected: SessionTokens, resolved: SessionTokens): Boolean {
        // Compare and replace share the instance lock, so if the session changed after expected
        // was read, nothing is written and false is returned. A blank account id is refused here
        // before saveSession's require can throw.
        if (loadSession() == expected && !resolved.accountId.isBlank()) {
            // Legacy data is moved under the new account before its session is written.
            migrateLegacyScope(resolved.accountId, LoginType.VERIFIED_EXISTING_SESSION)
            saveSession(resolved.accessToken, resolved.refreshToken, resolved.displayName, resolved.accountId)
            return true
        }
        return false
    }

    fun saveHistory(scope: String?, entries: List<HistoryEntry>) {
        val editor = (primary as SharedPreferences).edit()
        val prefKey = scope.joinKey("history")
        val historyArray = JSONArray()
        // Only the first 10 entries are stored.
        val visibleEntries = entries.take(10).map { entry: HistoryEntry -> entryToJson(entry) }
        visibleEntries.forEach { json: JSONObject -> historyArray.put(json) }
        // apply updates memory at once and writes to disk asynchronously.
        editor.putString(prefKey, historyArray.toString()).apply()
    }

    /** The plain "recipe_app" preferences. */
    val prefs: SharedPreferences
        get() = primary as SharedPreferences

    fun saveEquipment(scope: String?, equipment: Set<String>) {
        val editor = (primary as SharedPreferences).edit()
        // Copied so later changes to the caller's set do not alter the stored value.
        editor.putStringSet(scope.joinKey("equipment"), equipment.toSet()).apply()
    }

    /** The recipe language and cuisine that new generation settings start from. */
    fun saveRecipeSettings(language: String, cuisine: String) {
        val editor = (primary as SharedPreferences).edit()
        editor.putString("recipe_language", language).putString("recipe_cuisine", cuisine).apply()
    }

    /**
     * json is the pending generation as loadPendingGeneration reads it. commit writes it
     * synchronously, and its result tells whether the write succeeded.
     */
    @Synchronized fun savePendingGeneration(json: String): Boolean {
        val editor = (secondary as EncryptedSharedPreferences).edit()
        editor.putString("pending_generation", json)
        return editor.commit()
    }

    fun saveProducts(scope: String, items: List<PantryItem>) {
        val editor = (primary as SharedPreferences).edit()
        val prefKey = scope.joinKey("products")
        val json = JSONArray()
        for (p in items) {
            json.put(JSONObject().apply {
                put("id", p.id)
                put("name", p.name)
                put("amount", p.amount)
                put("unit", p.unit)
                put("state", p.state)
                put("sourceState", p.sourceState.toJson())
                // quantityBasis is always written as netto, and loadProducts does not read it
                // back.
                put("quantityBasis", "netto")
            })
        }
        editor.putString(prefKey, json.toString()).apply()
    }

    @Synchronized fun saveSession(accessToken: String?, refreshToken: String?, displayName: String, accountId: String) {
        // A blank account id throws IllegalArgumentException before anything is written.
        require(!accountId.isBlank()) { "Account id is required for an authenticated session" }
        val editor = (secondary as EncryptedSharedPreferences).edit()
        editor.putString("access_token", accessToken)
        editor.putString("refresh_token", refreshToken)
        editor.putString("display_name", displayName)
        editor.putString("account_id", accountId)
        // apply is asynchronous, unlike the commit used for the pending generation.
        editor.apply()
    }

    @Synchronized fun loadSession(): SessionTokens {
        val sp = secondary as EncryptedSharedPreferences
        // Missing values read as empty strings, so an absent session gives four empty fields
        // instead of null.
        val access = sp.getString("access_token", "") ?: ""
        val refresh = sp.getString("refresh_token", "") ?: ""
        val display = sp.getString("display_name", "") ?: ""
        val account = sp.getString("account_id", "") ?: ""
        return SessionTokens(access, refresh, display, account)
    }

    override fun getSlotsToRetain(cache: SubcomposeSlotReusePolicy.SlotIdsSet) {
        // Counts are rebuilt on each call, so only the current cache contents decide what is kept.
        val counts = secondary as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val cachedValue = iterator.next()
            val id = (primary as (Any?) -> Any?).invoke(cachedValue)
            // Example: if nine cached slots map to one key, the first seven in iteration order are
            // counted, and the last two are removed from the set, so they are not retained.
            val used = counts[id] ?: 0
            // At most 7 entries are retained per key.
            if (used == 7) {
                iterator.remove()
            } else {
                counts[id] = used + 1
            }
        }
    }

    /**
     * Two slots are compatible exactly when the key function gives equal keys for both.
     */
    override fun areCompatible(oldItem: Any?, newItem: Any?): Boolean {
        val clv = primary as (Any?) -> Any?
        return clv.invoke(oldItem) == clv.invoke(newItem)
    }

    fun addField(value: Any?, name: String?) {
        // Stored as name=value text for toString of kind 15; a null name or value prints as null.
        val expression = "$name=$value"
        (primary as ArrayList<String>).add(expression)
    }

    @Synchronized fun clearPendingGeneration() {
        val editor = (secondary as EncryptedSharedPreferences).edit()
        editor.remove("pending_generation")
        // commit writes synchronously, so the removal is on disk before the lock is released.
        editor.commit()
    }

    @Synchronized fun clearSession() {
        val editor = (secondary as EncryptedSharedPreferences).edit()
        editor.remove("access_token")
        editor.remove("refresh_token")
        editor.remove("display_name")
        editor.remove("account_id")
        editor.apply()
    }

    @Synchronized fun clearSessionIfMatches(snapshot: SessionTokens): Boolean {
        // Compare and clear share the instance lock, so a session saved by another thread after
        // the snapshot is not removed.
        if (loadSession() != snapshot) return false
        clearSession()
        return true
    }

    override fun toString(): String = when (kind) {
        // Kind 12 prints its two fields as bounds; kind 15 prints the simple class name of
        // secondary and the fields collected by addField.
        12 -> "Bounds{lower=" + primary + " upper=" + secondary + "}"
        15 -> run {
            val sb = StringBuilder(100)
            sb.append(secondary!!.javaClass.simpleName)
            sb.append('{')
            val list = primary as ArrayList<String>
            val len = list.size
            for (i in 0 until len) {
                sb.append(list[i])
                if (i < len - 1) sb.append(", ") else sb
            }
            sb.append('}').toString()
        }
        else -> super.toString()
    }

    companion object {
        /**
         * This class never assigns or reads this field itself.
         */
        @JvmField
        var instance: RecipeStorage? = null

        // Counts the groups needed for count items when each group holds at most pageSize items.
        @JvmStatic fun countPages(count: Int, pageSize: Int): Int {
            // For pageSize of at least 1: count 5 with pageSize 2 closes groups at items 2 and 4
            // and leaves 1 remaining, so it returns 3. Count 0 returns 0.
            var pages = 0
            var remaining = 0
            for (index in 0 until count) {
                remaining++
                if (remaining == pageSize) {
                    pages++
                    remaining = 0
                } else if (remaining > pageSize) {
                    pages++
                    remaining = 1
                }
            }
            return if (remaining > 0) pages + 1 else pages
        }

        @JvmStatic fun entryToJson(entry: HistoryEntry): JSONObject {
            // The local extensions below build each nested object; saveHistory stores the result,
            // and loadHistory feeds it back to parseEntry.
            fun TechnologyIngredient.ingredientJson(): JSONObject = JSONObject().apply {
                put("ingredientIndex", ingredientIndex)
                put("name", name)
                // A null source state is written as JSONObject.NULL so the key is still present;
                // putNullableDouble writes the four masses.
                put("sourceState", if (sourceState == null) JSONObject.NULL else sourceState)
                put("quantityBasis", quantityBasis)
                with(TechnologyJson) { putNullableDouble("sourceMassG", sourceMassG) }
                with(TechnologyJson) { putNullableDouble("bruttoGrams", bruttoGrams) }
                with(TechnologyJson) { putNullableDouble("nettoGrams", nettoGrams) }
                with(TechnologyJson) { putNullableDouble("cookedGrams", cookedGrams) }
                put("sourceStateDetails", JSONObject().apply {
                    // zip pairs the four names with details in order and stops at the shorter
                    // list, so details past the fourth are dropped and a shorter list leaves later
                    // keys absent.
                    listOf("washing", "peeling", "temperature", "preparation")
                        .zip(sourceStateDetails)
                        .forEach { (key, detail) ->
                            put(key, JSONObject().put("value", detail.value).put("provenance", detail.provenance))
                        }
                })
                put("preprocessing", TechnologyJson.toJson(preprocessing))
                put("cooking", TechnologyJson.toJson(cooking))
            }

            fun RecipeTechnologyView.viewJson(): JSONObject = JSONObject().apply {
                // The schema version is always written as 1.
                put("schemaVersion", 1)
                put("available", available)
                put("reason", reason)
                put("ingredients", JSONArray().apply { ingredients.forEach { put(it.ingredientJson()) } })
                put("dishYield", JSONObject().apply {
                    with(TechnologyJson) { putNullableDouble("finishedMassG", finishedMassG) }
                    with(TechnologyJson) { putNullableDouble("portionMassG", portionMassG) }
                    // A null portion count is written as JSONObject.NULL instead of leaving the
                    // key out.
                    put("portions", if (portions == null) JSONObject.NULL else portions)
                })
            }

            fun Nutrition.nutritionJson(): JSONObject = JSONObject().apply {
                put("calories", calories)
                put("protein", protein)
                put("fat", fat)
                put("carbs", carbs)
                // The basis key is left out when basisName returns null.
                val wireName = basisName(basis)
                if (wireName != null) put("basis", wireName)
            }
            fun RecipeStep.stepJson(): JSONObject = JSONObject().apply {
                put("title", title)
                put("text", text)
                put("minutes", minutes)
                put("temperature", temperature)
            }
            fun RecipeIngredient.lineJson(): JSONObject = JSONObject().apply {
                put("name", name)
                put("amount", amount)
                put("unit", unit)
                put("status", status)
            }
            fun Recipe.recipeJson(): JSONObject = JSONObject().apply {
                put("title", title)
                put("concept", concept)
                put("matchPercent", matchPercent)
                put("recipeLanguage", recipeLanguage)
                put("cuisine", cuisine)
                // technologyView is left out entirely when it is null.
                technologyView?.let { put("technologyView", it.viewJson()) }
                put("timeMinutes", timeMinutes)
                put("activeMinutes", activeMinutes)
                put("difficulty", difficulty)
                put("servings", servings)
                put("equipment", JSONArray(equipment))
                put("ingredients", JSONArray().apply { ingredients.forEach { put(it.lineJson()) } })
                put("steps", JSONArray().apply { steps.forEach { put(it.stepJson()) } })
                put("nutrition", nutrition.nutritionJson())
                put("allergens", JSONArray(allergens))
                put("substitutions", JSONArray(substitutions))
                put("safety", JSONArray(safety))
                put("catalog", JSONObject()
                    .put("id", catalog.id)
                    .put("slug", catalog.slug)
                    .put("status", catalog.status))
            }

            // notice, generatedAt and recipes sit at the top level here, and parseEntry regroups
            // them before calling ApiClient.parseResult.
            return JSONObject().apply {
                put("id", entry.id)
                put("date", entry.date)
                put("products", JSONArray(entry.productNames))
                put("notice", entry.result.notice)
                put("generatedAt", entry.result.generatedAt)
                put("recipes", JSONArray().apply {
                    entry.result.recipes.forEach { put(it.recipeJson()) }
                })
            }
        }

        @JvmStatic fun getAppSetPrefs(context: Context): SharedPreferences {
            // A separate private preferences file, apart from the recipe_app and recipe_auth
            // stores.
            return context.getSharedPreferences("app_set_id_storage", 0)
        }
    }
}
