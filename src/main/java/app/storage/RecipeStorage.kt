package app.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.security.keystore.KeyGenParameterSpec
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import androidx.recyclerview.widget.k_2
import app.api.ResultWrapper
import app.collection.IndexedMap
import app.common.basisName
import app.content.KeyFunction
import app.crypto.aead.AeadSetup
import app.crypto.aead.PrimitiveFactory
import app.crypto.aead.SivKeyManager
import app.crypto.daead.DaeadWrapper
import app.crypto.fips.FipsMode
import app.crypto.proto.SivKeyProto
import app.datastore.DataTransformer
import app.datastore.TransformScope
import app.emoji.SpanApplier
import app.emoji.SpanStyle
import app.emoji.SpanWrapper
import app.emoji.TextHolder
import app.flow.FlowOperator
import app.flow.ValueCollector
import app.flow.ValueFlow
import app.flow.upstream.UpstreamFlow
import app.holder.ListHolder
import app.imagecache.CacheEntry
import app.imagecache.CacheStore
import app.imagecache.CacheValue
import app.imagecache.KeyValue
import app.imagecache.StrongCache
import app.imageutil.ImageCacheUtils
import app.input.FlaggedItem
import app.input.PointerIds
import app.keyset.KeysetBuilder
import app.layout.CacheSnapshot
import app.layout.SlotReusePolicy
import app.menu.MenuAdapter
import app.menu.MenuModel
import app.mode.ModeHandle
import app.node.NodeSet
import app.node.TrackedNode
import app.pantry.readSourceState
import app.pool.ObjectPool
import app.recipe.ApiClient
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
import app.recipe.ownerScope
import app.refcount.ReferenceCounter
import app.refs.ReferenceVector
import app.runnables.AppSetRefresher
import app.screens.HostState
import app.security.KeyGenLock
import app.security.SecretPrefs
import app.state.CollectorAdapter
import app.state.StateObserver
import app.state.StateOwner
import app.support.ActionModeWrapper
import app.support.CipherTemplates
import app.support.KeyAeadPrimitive
import app.support.PrimitiveRegistry
import app.support.ValueAeadPrimitive
import app.tasks.CallbackListener
import app.text.StyledText
import app.textinput.EditBuffer
import app.textinput.EditCommand
import app.textinput.TextState
import app.textrange.selectionRange
import app.ui.ActionBarHost
import app.ui.FadeListener
import app.view.InsetsSupport
import app.view.ViewAnimations
import app.weakcache.BitmapSink
import com.google.android.gms.common.api.Status
import kotlin.jvm.internal.s_2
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.KeyGenerator

// SharedPreferences-backed products / equipment persistence.
class RecipeStorage : ValueFlow, DataTransformer, StrongCache, SpanApplier, SlotReusePolicy {

    /**
     * kind records which constructor built this object, and so what primary and secondary hold.
     * Every method casts them to the types that constructor stored, so calling a method meant for
     * another kind fails with ClassCastException. Kind 12 comes only from the three-argument
     * constructor and is used only by toString.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context) {
        kind = 0
        // The first run starts immediately (delay 0), and the period is 60 * 60 * 24 = 86400
        // seconds. The worker executor is kept in secondary and the context in primary.
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val worker = Executors.newSingleThreadExecutor()
        secondary = worker
        primary = context
        // Runs the app set ID maintenance task once a day.
        scheduler.scheduleAtFixedRate(AppSetRefresher(12, this), 0L, 60L * 60L * 24L, TimeUnit.SECONDS)
    }

    constructor(instance: Any) {
        kind = 15
        secondary = instance
        primary = ArrayList<String>()
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(context: Application) {
        kind = 13
        val sharedPreferences = context.getSharedPreferences("recipe_app", 0)
        context.applicationContext
        val keySpec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build() ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")
        // These checks restate the builder's settings: 256-bit keys, GCM, NoPadding, and purposes
        // 3 (encrypt and decrypt, per the message). Editing the spec to anything else throws
        // IllegalArgumentException here.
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
        // Authentication may be required only with a validity of at least one second.
        // Per-operation authentication is rejected.
        if (keySpec.isUserAuthenticationRequired && keySpec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        // Checking and generating under KeyGenLock.lock stops two constructors from both seeing
        // the alias missing and generating it twice. An existing key under the alias is reused
        // without being compared to keySpec.
        synchronized(KeyGenLock.lock) {
            val alias = keySpec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGen.init(keySpec)
                    keyGen.generateKey()
                } catch (e: ProviderException) {
                    // ProviderException is unchecked. Rethrowing it as GeneralSecurityException
                    // keeps this constructor to its two declared exception types.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val alias2 = keySpec.keystoreAlias
        PrimitiveRegistry.registerWrapper(DaeadWrapper.instance)
        // In FIPS-only mode the SIV key manager is not registered.
        if (!FipsMode.onlyFips()) {
            val factories = arrayOf(PrimitiveFactory(9, KeyAeadPrimitive::class.java))
            PrimitiveRegistry.registerKeyManager(SivKeyManager(SivKeyProto::class.java, factories, 8), true)
        }
        AeadSetup.register()
        val ctx = context.applicationContext
        // Preference names are encrypted with a deterministic AES256-SIV keyset, so the same name
        // always yields the same stored key and can be looked up. Values use a separate AES256-GCM
        // keyset. Both keysets live in "recipe_auth" under distinct names and are wrapped by the
        // same keystore alias.
        val builder = KeysetBuilder()
        builder.keyTemplate = CipherTemplates.get("AES256_SIV")
        if (ctx == null) throw IllegalArgumentException("need an Android context")
        builder.context = ctx
        builder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        builder.prefFileName = "recipe_auth"
        val keyUri = "android-keystore://$alias2"
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        builder.masterKeyUri = keyUri
        val keyManager = builder.build()
        val keyHandle = synchronized(keyManager) { keyManager.manager.keysetHandle() }
        val builder2 = KeysetBuilder()
        builder2.keyTemplate = CipherTemplates.get("AES256_GCM")
        builder2.context = ctx
        builder2.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        builder2.prefFileName = "recipe_auth"
        val valueUri = "android-keystore://$alias2"
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        builder2.masterKeyUri = valueUri
        val valueManager = builder2.build()
        val valueHandle = synchronized(valueManager) { valueManager.manager.keysetHandle() }
        val keyAead = keyHandle.getPrimitive(KeyAeadPrimitive::class.java)
        val valueAead = valueHandle.getPrimitive(ValueAeadPrimitive::class.java)
        val prefs = ctx.getSharedPreferences("recipe_auth", 0)
        val tokenStore = SecretPrefs(prefs, valueAead, keyAead)
        // primary holds the plain "recipe_app" preferences for products, equipment and history.
        // secondary holds the encrypted store for session tokens and the pending generation.
        primary = sharedPreferences
        secondary = tokenStore
    }

    /**
     * Kinds 2 and 14 hold two maps; kind 14 uses synchronized weak-key maps, whose monitors
     * notifyCallbacks locks. Kind 5 holds a pool and a reference counter, kind 8 two
     * SparseIntArrays, and kind 19 two ListHolders. Kind 6 leaves both null, and any other kind
     * gets a 16-slot ReferenceVector and a ReferenceQueue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            5 -> {
                primary = ObjectPool(13)
                secondary = ReferenceCounter()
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
            19 -> {
                primary = ListHolder(19)
                secondary = ListHolder(19)
            }
            else -> {
                primary = ReferenceVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
        }
    }

    constructor(f: HostState) {
        kind = 21
        val sl = CopyOnWriteArrayList<Any?>()
        primary = sl
        secondary = f
    }

    constructor(capacity: Int, f: BitmapSink) {
        kind = 9
        primary = f
        secondary = CacheStore(capacity, this)
    }

    constructor(g: KeyFunction) {
        kind = 18
        primary = g
        secondary = LinkedHashMap<Any?, Int>()
    }

    /**
     * positions must have at least colors.size entries or this throws IndexOutOfBoundsException.
     * Extra positions are ignored.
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

    /**
     * Two colors get stops 0 and 1. The three-color constructor below uses 0, 0.5 and 1.
     */
    constructor(x: Int, y: Int) {
        kind = 10
        primary = intArrayOf(x, y)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(x: Int, y: Int, z: Int) {
        kind = 10
        primary = intArrayOf(x, y, z)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(owner: StateOwner) {
        kind = 3
        secondary = owner
        primary = StateObserver(owner)
    }

    constructor(host: ActionBarHost, wrapper: ActionModeWrapper) {
        kind = 11
        secondary = host
        primary = wrapper
    }

    fun dispatchPaused(onlyRecursive: Boolean) {
        // The parent host's dispatcher is called first, always with true, before this host's own
        // list is examined.
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchPaused(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStopped(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchStopped(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewDestroyed(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchViewDestroyed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDestroyed(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchDestroyed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDetached(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchDetached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Only the unscoped keys are checked, which are the keys migrateLegacyData moves.
     */
    fun hasStoredData(): Boolean {
        val p = primary as SharedPreferences
        return p.contains("products") || p.contains("equipment") || p.contains("history")
    }

    fun clear() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Returns true when either holder is non-empty.
     */
    fun hasEntries(): Boolean {
        return !(((secondary as ListHolder).items as NodeSet).isEmpty() && ((primary as ListHolder).items as NodeSet).isEmpty())
    }

    /**
     * The default set applies only when the key is absent, so a stored empty set stays empty. The
     * result is a copy because the set returned by getStringSet must not be modified.
     */
    fun getEquipment(scope: String?): Set<String> {
        val key = scope.joinKey("equipment")
        val defaults = setOf("Плита", "Сковорода", "Кастрюля")
        val prefs = primary as SharedPreferences
        val set = prefs.getStringSet(key, defaults)
        return set?.toSet() ?: emptySet()
    }

    fun loadHistory(scope: String?): List<HistoryEntry> {
        return try {
            val key = scope.joinKey("history")
            val prefs = primary as SharedPreferences
            val raw = prefs.getString(key, "[]")
            val arr = JSONArray(raw)
            val result = ArrayList<HistoryEntry>()
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i)
                // If parseEntry throws for any single element, the whole list is discarded and an
                // empty list is returned. Elements that are not objects are skipped one by one.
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
            // A missing value returns null straight away, without touching storage.
            val raw = (secondary as SecretPrefs).getString("pending_generation", null) ?: return null
            val encodedPayload = raw.toByteArray(Charsets.UTF_8)
            // 262144 bytes is 256 KiB of UTF-8. Anything larger is treated like bad data. The
            // entry is built only when k_2.f returns true.
            if (encodedPayload.size <= 262144) {
                val json = JSONObject(raw)
                val expiry = k_2(json.getString("token"), json.getLong("expiresAt"))
                if (k_2.f(expiry)) {
                    val entryJson = json.getJSONObject("entry")
                    PendingGeneration(parseEntry(entryJson), expiry)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
        // Every null result except a missing value reaches this point. Oversized, unparsable or
        // rejected data is therefore deleted and not read again on the next load.
        if (pending == null) {
            clearPendingGeneration()
        }
        return pending
    }

    fun loadProducts(scope: String?): List<PantryItem> {
        return try {
            val key = scope.joinKey("products")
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
                    val unit = item.optString("unit", "по наличию")
                    val state = item.optString("state", "обычное")
                    val sourceStateJson = item.optJSONObject("sourceState")
                    // Unlike state above, this read has no default, so readSourceState receives an
                    // empty string when the key is absent.
                    val legacyState = item.optString("state")
                    val sourceState = readSourceState(sourceStateJson, legacyState)
                    PantryItem(id, name, amount, unit, state, sourceState)
                }
                if (pantryItem != null) {
                    mapped.add(pantryItem)
                }
            }
            // Items with a blank name are dropped after parsing. Any exception returns an empty
            // list.
            mapped.filter { item -> !item.name.isBlank() }
        } catch (ex: Throwable) {
            emptyList()
        }
    }

    /**
     * Migration runs only while unscoped legacy data exists and the account maps to a scope other
     * than ownerScope(null). Login type ordinal 0 migrates unconditionally. Ordinal 1 migrates
     * only when the scope recorded by an earlier migration equals this account's scope.
     */
    @Synchronized fun migrateLegacyScope(accountId: String, loginType: LoginType) {
        if (!this.hasStoredData()) return
        val scope = ownerScope(accountId)
        if (scope == ownerScope(null)) return

        val storedOwner = (primary as SharedPreferences).getString("legacy_v11_owner_scope", null)
        val ok = when (loginType.ordinal) {
            0 -> true
            1 -> storedOwner == scope
            else -> throw NoWhenBranchMatchedException()
        }
        if (!ok) return

        this.migrateLegacyData(scope)
    }

    /**
     * This is all-or-nothing. A value that is neither a String nor a Set returns false before
     * commit, so keys already staged in the editor are discarded and nothing moves. On success,
     * each present key is written under its scoped name, its unscoped copy is removed, and the
     * owner scope is recorded, all in one synchronous commit whose result is returned.
     */
    fun migrateLegacyData(scope: String?): Boolean {
        val keys = listOf("products", "equipment", "history")
        val prefs = primary as SharedPreferences

        // Nothing is moved while any key already exists both unscoped and scoped.
        if (keys.any { prefs.contains(it) && prefs.contains(scope.joinKey(it)) }) return false

        val editor = prefs.edit()
        for (key in keys) {
            if (!prefs.contains(key)) continue
            when (val value = prefs.all[key]) {
                is String -> editor.putString(scope.joinKey(key), value)
                is Set<*> -> editor.putStringSet(scope.joinKey(key), value.filterIsInstance<String>().toSet())
                else -> return false
            }
            editor.remove(key)
        }
        return editor.putString("legacy_v11_owner_scope", scope).commit()
    }

    /**
     * The callback's onDestroyActionMode runs first. Then the pending popup callback is removed,
     * the mode view fades to alpha 0 after any running fade is cancelled, and actionMode is
     * cleared before insets are requested again.
     */
    fun finishActionMode(mode: ModeHandle) {
        val wrapped = primary as ActionModeWrapper
        val actionMode = wrapped.wrap(mode)
        (wrapped.callback as ActionMode.Callback).onDestroyActionMode(actionMode)

        val ui = secondary as ActionBarHost
        if (ui.actionModePopup != null) {
            ui.window.decorView.removeCallbacks(ui.showActionModePopup)
        }
        ui.actionModeView?.let { modeView ->
            ui.fadeAnimator?.cancel()
            val animator = ViewAnimations.animate(modeView)
            animator.alpha(0.0f)
            ui.fadeAnimator = animator
            animator.setListener(FadeListener(2, this))
        }
        ui.actionMode = null
        InsetsSupport.requestInsets(ui.subDecor)
        ui.afterActionModeEnd()
    }

    /**
     * Wrapped menus are cached per MenuModel, so repeated prepares reuse one MenuAdapter.
     */
    fun prepareActionMode(mode: ModeHandle, menu: MenuModel): Boolean {
        InsetsSupport.requestInsets((secondary as ActionBarHost).subDecor)
        val wrapped = primary as ActionModeWrapper
        val actionMode = wrapped.wrap(mode)
        val menus = wrapped.menus as IndexedMap
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuAdapter(wrapped.context as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (wrapped.callback as ActionMode.Callback).onPrepareActionMode(actionMode, wrappedMenu)
    }

    @Throws(IOException::class, JSONException::class)
    fun parseEntry(json: JSONObject): HistoryEntry {
        val resultJson = JSONObject()
        resultJson.put("recipes", json.optJSONArray("recipes"))
        resultJson.put("notice", json.optString("notice"))
        resultJson.put("generatedAt", json.optString("generatedAt"))
        val result = ApiClient.parseResult(resultJson)
        val products = json.optJSONArray("products")
        val productNames = if (products != null) {
            (0 until products.length()).map { products.optString(it) }
        } else {
            emptyList()
        }
        return HistoryEntry(json.optLong("id"), json.optString("date"), productNames, result)
    }

    /**
     * This is a compare-and-set under this instance's lock. The session is replaced only if the
     * stored tokens still equal expected and the new account id is not blank, which saveSession
     * would reject. Legacy data is migrated to the new account's scope before the tokens are
     * written.
     */
    @Synchronized fun replaceSessionIfMatches(expected: SessionTokens, resolved: SessionTokens): Boolean {
        if (loadSession() == expected && !resolved.accountId.isBlank()) {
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
        editor.putString(prefKey, historyArray.toString()).apply()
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
                put("quantityBasis", "netto")
            })
        }
        editor.putString(prefKey, json.toString()).apply()
    }

    /**
     * A blank account id throws IllegalArgumentException. The four values are written together in
     * one asynchronous apply.
     */
    @Synchronized fun saveSession(accessToken: String?, refreshToken: String?, displayName: String, accountId: String) {
        require(!accountId.isBlank()) { "Account id is required for an authenticated session" }
        val editor = (secondary as SecretPrefs).edit()
        editor.putString("access_token", accessToken)
        editor.putString("refresh_token", refreshToken)
        editor.putString("display_name", displayName)
        editor.putString("account_id", accountId)
        editor.apply()
    }

    /**
     * Absent keys read as empty strings. With no session stored, the result equals SessionTokens
     * of four empty strings, and the IfMatches methods compare against that like any other value.
     */
    @Synchronized fun loadSession(): SessionTokens {
        val sp = secondary as SecretPrefs
        val access = sp.getString("access_token", "") ?: ""
        val refresh = sp.getString("refresh_token", "") ?: ""
        val display = sp.getString("display_name", "") ?: ""
        val account = sp.getString("account_id", "") ?: ""
        return SessionTokens(access, refresh, display, account)
    }

    fun notifyCallbacks(z: Boolean, status: Status) {
        val results = primary as MutableMap<Any?, Any?>
        // Each map is copied while holding its own monitor, which is the lock
        // Collections.synchronizedMap uses. The loops below therefore run without the lock, and
        // concurrent changes cannot disturb iteration.
        val l = synchronized(results) { HashMap(results) }
        val tasks = secondary as MutableMap<Any?, Any?>
        val r = synchronized(tasks) { HashMap(tasks) }

        for ((_, flag) in l) {
            val visible = flag as Boolean
            if (z || visible) {
                throw ClassCastException()
            }
        }
        // A listener is failed with the status when z is true or when its own flag is true.
        for ((target, flag) in r) {
            val visible = flag as Boolean
            if (z || visible) {
                val t = target as CallbackListener
                t.fail(ResultWrapper(status))
            }
        }
    }

    override fun result(): Any? {
        return primary as TextHolder?
    }

    override fun getFromCache(key: KeyValue): CacheValue? {
        val wrapper = (secondary as CacheStore).get(key) as CacheEntry?
        return when (wrapper) {
            null -> null
            else -> CacheValue(wrapper.bitmap, wrapper.extras)
        }
    }

    override fun invokeTransform(seedResult: TransformScope, automaticKey: Any?): Any? {
        val replace = primary as (TransformScope, Any?) -> Any?
        return replace.invoke(seedResult, automaticKey)
    }

    override fun filterOverused(cache: CacheSnapshot) {
        val counts = secondary as LinkedHashMap<Any?, Int>
        counts.clear()
        // Counts restart on each call and follow iteration order. With nine ids sharing one key,
        // the first seven are kept and the last two are removed.
        val iterator = cache.ids.iterator()
        while (iterator.hasNext()) {
            val cachedValue = iterator.next()
            val id = (primary as KeyFunction).keyOf(cachedValue)
            val used = counts[id] ?: 0
            // At most 7 entries are retained per key.
            if (used == 7) {
                iterator.remove()
            } else {
                counts[id] = used + 1
            }
        }
    }

    override suspend fun collect(collector: ValueCollector) {
        val previous = s_2()
        val adapter = CollectorAdapter(previous, collector, secondary as FlowOperator)
        (primary as UpstreamFlow).collect(adapter)
    }

    /**
     * Styles with flag bit 4 set are accepted without adding a span. The holder is created on the
     * first span from that call's text, reusing the text itself when it is already Spannable.
     * Later calls add spans to the same holder and ignore their text argument.
     */
    override fun applySpan(text: CharSequence, start: Int, end: Int, style: SpanStyle): Boolean {
        if ((style.flags and 4) > 0) return true
        if (primary == null) {
            primary = TextHolder(if (text is Spannable) text else SpannableString(text))
        }
        val span = SpanWrapper(style)
        (primary as TextHolder).setSpan(span, start, end, 33)
        return true
    }

    override fun putIntoCache(key: KeyValue, decoded: Bitmap, debugOptions: Map<*, *>) {
        val byteCount = ImageCacheUtils.sizeOf(decoded)
        val cache = secondary as CacheStore
        val maxSize = synchronized(cache.lock) { cache.maxSize }

        // A bitmap of exactly maxSize bytes still goes into the strong cache.
        if (byteCount <= maxSize) {
            val value = CacheEntry(decoded, debugOptions, byteCount)
            (secondary as CacheStore).put(key, value)
            return
        }

        // Too large for this cache: drop any old entry and hand the bitmap to the weak cache.
        val store = secondary as CacheStore
        // Removal and size accounting happen together under store.lock, so currentSize stays in
        // step with the stored entries.
        val previous = synchronized(store.lock) {
            val previousValue = store.entries.map.remove(key)
            if (previousValue != null) {
                store.currentSize -= store.safeSizeOf(key, previousValue)
            }
            previousValue
        }

        // The removal callback runs only when an entry was actually dropped, and only after the
        // lock is released.
        if (previous != null) {
            store.entryRemoved(key, previous, null)
        }
        (primary as BitmapSink).store(key, decoded, debugOptions, byteCount)
    }

    /**
     * Levels of 40 and above empty the cache through trimToSize(-1). Levels 10 to 19 halve it, for
     * example from 8 MiB to 4 MiB. Every other level leaves it unchanged.
     */
    override fun onTrimMemory(releaseStrategy: Int) {
        if (releaseStrategy >= 40) {
            (secondary as CacheStore).trimToSize(-1)
        } else if (10 <= releaseStrategy && releaseStrategy < 20) {
            val store = secondary as CacheStore
            val size = synchronized(store.lock) { store.currentSize }
            store.trimToSize(size / 2)
        }
    }

    override fun areItemsEqual(oldItem: Any?, newItem: Any?): Boolean {
        // Items count as the same when their keys are equal, even if other fields differ.
        val clv = primary as KeyFunction
        return clv.keyOf(oldItem) == clv.keyOf(newItem)
    }

    /**
     * The first item with a matching id decides the result. No match gives false.
     */
    fun containsFlaggedId(id: Long): Boolean {
        val items = (secondary as ListHolder).items as ArrayList<FlaggedItem>
        for (item in items) {
            if (PointerIds.same(item.id, id)) {
                return item.flagged
            }
        }
        return false
    }

    /**
     * addField(3, "x") stores "x=3" for toString.
     */
    fun addField(value: Any?, name: String?) {
        val expression = "$name=$value"
        (primary as ArrayList<String>).add(expression)
    }

    /**
     * With preferLatest the entry goes into both holders. Otherwise it goes only into backups, and
     * only when latest does not already contain it.
     */
    fun addEntry(entry: TrackedNode, preferLatest: Boolean) {
        val backups = secondary as ListHolder
        val latest = primary as ListHolder

        if (preferLatest) {
            latest.add(entry)
            backups.add(entry)
            return
        }

        if (!((latest.items as NodeSet).contains(entry))) {
            backups.add(entry)
        }
    }

    /**
     * Commands are applied in order directly to the buffer. If one throws, the commands before it
     * stay applied and primary keeps the previous state. The exception message then lists the
     * whole batch, with " > " before the failing command.
     */
    fun applyEditCommands(commands: List<EditCommand>): TextState {
        var failedCommand: EditCommand? = null
        try {
            for (index in 0 until commands.size) {
                val command = commands[index]
                failedCommand = command
                command.applyTo(secondary as EditBuffer)
            }
        } catch (e: Exception) {
            val buffer = secondary as EditBuffer
            val message = buildString {
                append(
                    "Error while applying EditCommand batch to buffer (length=" + buffer.gapBuffer.length() +
                        ", composition=" + buffer.composition() +
                        ", selection=" + selectionRange(buffer.selectionStart, buffer.selectionEnd) + "):"
                )
                append('\n')
                commands.joinTo(this, separator = "\n") { command ->
                    (if (command === failedCommand) " > " else "   ") + command
                }
            }
            throw RuntimeException(message, e)
        }
        val buffer = secondary as EditBuffer
        val text = StyledText(buffer.gapBuffer.toString())
        // The direction follows the previous state. If its selection was reversed and the buffer
        // reports 2..5, the new selection is 5..2; otherwise it stays 2..5.
        val selection = selectionRange(buffer.selectionStart, buffer.selectionEnd)
        // A reversed previous selection is not carried over; the range is swapped instead.
        val newSelection = selection.takeUnless { (primary as TextState).selection.reversed }
            ?: selectionRange(selection.max, selection.min)
        val updated = TextState(text, newSelection, buffer.composition())
        primary = updated
        return updated
    }

    /**
     * commit means the removal is on disk when this returns, unlike clearSession, which uses
     * apply.
     */
    @Synchronized fun clearPendingGeneration() {
        val editor = (secondary as SecretPrefs).edit()
        editor.remove("pending_generation")
        editor.commit()
    }

    @Synchronized fun clearSession() {
        val editor = (secondary as SecretPrefs).edit()
        editor.remove("access_token")
        editor.remove("refresh_token")
        editor.remove("display_name")
        editor.remove("account_id")
        editor.apply()
    }

    /**
     * The session is cleared only if the stored tokens still equal snapshot, so a session saved
     * after the snapshot was taken survives.
     */
    @Synchronized fun clearSessionIfMatches(snapshot: SessionTokens): Boolean {
        if (loadSession() != snapshot) return false
        clearSession()
        return true
    }

    /**
     * With preferLatest only the latest holder is consulted; otherwise a match in either holder
     * counts.
     */
    fun containsEntry(entry: TrackedNode, preferLatest: Boolean): Boolean {
        val holder = primary as ListHolder
        val newest = (holder.items as NodeSet).contains(entry)
        return when {
            preferLatest -> newest
            !newest && !(((secondary as ListHolder).items as NodeSet).contains(entry)) -> false
            else -> true
        }
    }

    fun dispatchPreCreated(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchPreCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPreAttached(onlyRecursive: Boolean) {
        val state = secondary as HostState
        val hostContext = state.host.context
        val parent = state.parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchPreAttached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    override fun toString(): String = when (kind) {
        12 -> "Bounds{lower=" + primary + " upper=" + secondary + "}"
        15 -> run {
            val sb = StringBuilder(100)
            sb.append(secondary!!.javaClass.simpleName)
            sb.append('{')
            // Fields are rendered in insertion order, for example "Foo{x=3, y=4}" after two
            // addField calls. secondary must be non-null.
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

    fun dispatchCreated(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchActivityCreated(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchActivityCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewCreated(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchViewCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStarted(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchStarted(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchAttached(onlyRecursive: Boolean) {
        val state = secondary as HostState
        val hostContext = state.host.context
        val parent = state.parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchAttached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchResumed(onlyRecursive: Boolean) {
        val parent = (secondary as HostState).parent
        if (parent != null) {
            parent.getOwner().lifecycleDispatcher.dispatchResumed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        var instance: RecipeStorage? = null

        // Counts the groups needed for count items when each group holds at most pageSize items.
        @JvmStatic fun countPages(count: Int, pageSize: Int): Int {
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
            return if (remaining + 1 > pageSize) pages + 1 else pages
        }

        @JvmStatic fun entryToJson(entry: HistoryEntry): JSONObject {
            fun TechnologyIngredient.ingredientJson(): JSONObject = JSONObject().apply {
                put("ingredientIndex", ingredientIndex)
                put("name", name)
                // JSONObject.NULL keeps the key present with a null value, whereas putting a
                // Kotlin null would remove the key.
                put("sourceState", if (sourceState == null) JSONObject.NULL else sourceState)
                put("quantityBasis", quantityBasis)
                TechnologyJson.putNullableDouble(this, "sourceMassG", sourceMassG)
                TechnologyJson.putNullableDouble(this, "bruttoGrams", bruttoGrams)
                TechnologyJson.putNullableDouble(this, "nettoGrams", nettoGrams)
                TechnologyJson.putNullableDouble(this, "cookedGrams", cookedGrams)
                put("sourceStateDetails", JSONObject().apply {
                    // zip stops at the shorter list. Fewer than four details leave out the
                    // trailing keys, and any details beyond four are dropped.
                    listOf("washing", "peeling", "temperature", "preparation")
                        .zip(sourceStateDetails)
                        .forEach { (key, detail) ->
                            put(key, JSONObject().put("value", detail.value).put("provenance", detail.provenance))
                        }
                })
                put("preprocessing", TechnologyJson.formatMass(preprocessing))
                put("cooking", TechnologyJson.formatMass(cooking))
            }

            fun RecipeTechnologyView.viewJson(): JSONObject = JSONObject().apply {
                put("schemaVersion", 1)
                put("available", available)
                put("reason", reason)
                put("ingredients", JSONArray().apply { ingredients.forEach { put(it.ingredientJson()) } })
                put("dishYield", JSONObject().apply {
                    TechnologyJson.putNullableDouble(this, "finishedMassG", finishedMassG)
                    TechnologyJson.putNullableDouble(this, "portionMassG", portionMassG)
                    put("portions", if (portions == null) JSONObject.NULL else portions)
                })
            }

            fun Nutrition.nutritionJson(): JSONObject = JSONObject().apply {
                put("calories", calories)
                put("protein", protein)
                put("fat", fat)
                put("carbs", carbs)
                // basis is written only when basisName returns a name; otherwise the key is left
                // out.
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
                // A null technologyView is left out entirely rather than written as null.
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

            // These top-level keys must stay in step with parseEntry, which reads id, date,
            // products, notice, generatedAt and recipes.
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
            return context.getSharedPreferences("app_set_id_storage", 0)
        }

        @JvmStatic
        @Throws(AppSetIdException::class)
        fun storeAppSetLastUsed(context: Context) {
            val prefs: SharedPreferences = getAppSetPrefs(context)
            val lastUsedTime = System.currentTimeMillis()
            // commit is used instead of apply so a failed write is detected here. The failure is
            // logged with the package name and thrown as AppSetIdException.
            val succeeded = prefs.edit().putLong("app_set_id_last_used_time", lastUsedTime).commit()
            if (!succeeded) {
                val packageName = context.getPackageName()
                val sb = StringBuilder()
                sb.append("Failed to store app set ID last used time for App ")
                sb.append(packageName)
                val message = sb.toString()
                Log.e("AppSet", message)
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }
    }
}
