/*
 * Handles a finished recipe generation and a save-button tap as function objects that the caller
 * invokes. RecipeGenerator publishes the result to the view model, prepends a timestamped entry to
 * the history and hands the list to prefsStore under ownerScope. For a signed-out user it also
 * keeps the entry with its generation claim as a pending generation, in memory and, under a lock
 * on the prefs store, in storage. When that write does not happen it sets errorState.
 * SaveRecipeClick reads the auth session at tap time to choose between the save dialog and a
 * sign-in prompt.
 */
package app.recipe

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject
import app.storage.RecipeStorage

class RecipeGenerator(
    private val vm: RecipeViewModel,
    private val result: RecipeResult,
    private val products: List<PantryItem>,
    private val ownerScope: String,
) : () -> Unit {
    /**
     * Steps run in order on each call: publish success, update and save history, then the
     * signed-out pending-generation handling.
     */
    override fun invoke() {
        vm.generationState.value = SuccessState(result)
        val now = System.currentTimeMillis()
        val application = vm.getApplication<Application>()
        // The locale comes from the app's language code, so the month name follows it. For
        // example, an English locale gives "5 March, 14:07".
        val locale = Locale(currentLanguage(application))
        val generatedAt = SimpleDateFormat("d MMMM, HH:mm", locale).format(Date())
        // The timestamp `now` and the Date() behind the display text are separate clock reads.
        val entry = HistoryEntry(now, generatedAt, products.map { it.name }, result)
        // Newest entry first, at most 10 entries kept
        vm.historyState.value = (listOf(entry) + vm.historyState.value).take(10)
        // The list is saved only after the state is replaced, so the stored history matches what
        // is shown. With 10 entries already held, it is the new entry plus the 9 newest old ones.
        vm.prefsStore.saveHistory(ownerScope, vm.historyState.value)
        if (!vm.authSessionState.value.authenticated) {
            // Any previous pending generation is cleared before the new claim is checked. A
            // missing or invalid claim therefore leaves none stored.
            vm.prefsStore.clearPendingGeneration()
            val claim = result.generationClaim?.takeIf { GenerationClaim.isValid(it) }
            if (claim != null) {
                // The in-memory pending session and canSaveState are set before the storage write
                // and stay set even if that write does not happen.
                vm.savedSession = PendingGeneration(entry, claim)
                vm.canSaveState.value = true
                val storage = vm.prefsStore
                var saved = false
                // Locks the storage so writes to pending_generation don't interleave. The claim
                // is checked again under the lock, just before writing.
                synchronized(storage) {
                    // If the claim stopped being valid after the check on the earlier line,
                    // nothing is written, saved stays false, and the warning below is set.
                    if (GenerationClaim.isValid(claim)) {
                        // The stored object has three keys: entry, token and expiresAt.
                        val json = JSONObject().put("entry", RecipeStorage.entryToJson(entry))
                            .put("token", claim.token).put("expiresAt", claim.expiresAt).toString()
                        // The limit is checked in UTF-8 bytes, not characters, so non-Latin text
                        // counts for more than its length.
                        val bytes = json.toByteArray(Charsets.UTF_8)
                        // Payloads larger than 256 KiB are not stored
                        if (bytes.size <= 262144) {
                            // The write is synchronous and reports success, and that result
                            // decides whether the warning below is shown.
                            saved = storage.savePendingGeneration(json)
                        }
                    }
                }
                // Reached when the claim expired under the lock, the payload exceeded the limit,
                // or savePendingGeneration returned false. vm.localize receives two message
                // variants.
                if (!saved) {
                    vm.errorState.value = vm.localize(
                        "\u041f\u043e\u0434\u0431\u043e\u0440\u043a\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0441\u0435\u0439\u0447\u0430\u0441, \u043d\u043e \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043a\u0432\u0438\u0442\u0430\u043d\u0446\u0438\u044e \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435. \u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u0435 \u0435\u0451 \u0434\u043e \u0437\u0430\u043a\u0440\u044b\u0442\u0438\u044f \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.",
                        "\u0416\u0438\u043d\u0430\u049b \u049b\u0430\u0437\u0456\u0440 \u049b\u043e\u043b\u0436\u0435\u0442\u0456\u043c\u0434\u0456, \u0431\u0456\u0440\u0430\u049b \u0442\u04af\u0431\u0456\u0440\u0442\u0435\u043a\u0442\u0456 \u049b\u04b1\u0440\u044b\u043b\u0493\u044b\u0434\u0430 \u0441\u0430\u049b\u0442\u0430\u0443 \u043c\u04af\u043c\u043a\u0456\u043d \u0431\u043e\u043b\u043c\u0430\u0434\u044b. \u049a\u043e\u043b\u0434\u0430\u043d\u0431\u0430\u043d\u044b \u0436\u0430\u043f\u043f\u0430\u0439 \u0442\u04b1\u0440\u044b\u043f \u0441\u0430\u049b\u0442\u0430\u04a3\u044b\u0437."
                    )
                }
            }
        }
    }
}

// Signed-in users get the save dialog; others get the sign-in prompt instead of the menu.
class SaveRecipeClick(
    private val authState: State<AuthSession>,
    private val saveDialogVisible: MutableState<Boolean>,
    private val menuVisible: MutableState<Boolean>,
    private val signinPromptVisible: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The auth state is read at tap time, not when the object is built. The menu is closed only on
     * the signed-out path.
     */
    override fun invoke() {
        if (authState.value.authenticated) {
            saveDialogVisible.value = true
        } else {
            menuVisible.value = false
            signinPromptVisible.value = true
        }
    }
}
