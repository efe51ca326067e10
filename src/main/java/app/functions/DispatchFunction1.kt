/*
 * Maps one argument to a result chosen by `kind`, which is fixed at construction, so an instance
 * always takes the same branch. The kinds cover hex formatting, setting accessibility roles on
 * semantics receivers, and reading recipe, pantry and history fields. Others build recipe records
 * from JSON objects, build an authorized history request, or switch the app locale. Kinds from 25
 * up, and any unmatched kind, hand the argument to other functions.
 */
package app.functions

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.core.os.LocaleListCompat
import app.recipe.CatalogRecipe
import app.recipe.HistoryEntry
import app.recipe.IngredientNormalizer
import app.recipe.PantryItem
import app.recipe.RecipeIngredient
import app.recipe.RecipeOption
import app.recipe.RecipeStep
import coil.compose.AsyncImagePainter
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Request
import org.json.JSONObject
import yads.a21
import yads.a84
import yads.aa1
import yads.ab5
import yads.ad1

internal class DispatchFunction1(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Ignores value. The result lies in 65536..2147483647, because the bound 2147418112 plus
        // 65536 equals 2^31.
        0 -> Random.nextInt(2147418112) + 65536
        1 -> (value as Sequence<*>).iterator()
        2 -> value
        3 -> value == null
        4 -> value as? CoroutineDispatcher
        5 -> value as AsyncImagePainter.State
        6 -> Unit
        // Masking with 0xFF keeps a negative byte to two digits: -1 gives "ff" instead of
        // "ffffffff".
        7 -> "%02x".format((value as Byte).toInt() and 0xFF)
        8 -> "%02x".format(value)
        // Kinds 9, 11, 12 and 14 give the receiver the checkbox role, and 13 and 17 the button
        // role. Each of these returns Unit.
        9 -> {
            (value as SemanticsPropertyReceiver).role = Role.Checkbox
            Unit
        }
        // Falls back to title when localizedTitle is empty or whitespace only.
        10 -> (value as CatalogRecipe).localizedTitle.takeIf { it.isNotBlank() }
            ?: value.title
        11 -> {
            (value as SemanticsPropertyReceiver).role = Role.Checkbox
            Unit
        }
        12 -> {
            (value as SemanticsPropertyReceiver).role = Role.Checkbox
            Unit
        }
        13 -> {
            (value as SemanticsPropertyReceiver).role = Role.Button
            Unit
        }
        14 -> {
            (value as SemanticsPropertyReceiver).role = Role.Checkbox
            Unit
        }
        15 -> {
            // value holds comma-separated language tags, and the chosen list is applied to the
            // whole app.
            val selected = LocaleListCompat.forLanguageTags(value as String)
            AppCompatDelegate.setApplicationLocales(selected)
            Unit
        }
        16 -> (value as PantryItem).id
        17 -> {
            (value as SemanticsPropertyReceiver).role = Role.Button
            Unit
        }
        18 -> (value as HistoryEntry).id
        19 -> IngredientNormalizer.normalizeName((value as PantryItem).name)
        // True only for a string with at least one non-whitespace character.
        20 -> !(value as String).isBlank()
        21 -> {
            val json = value as JSONObject
            // optString yields an empty string for a missing id. A missing names object leaves
            // both the ru and kk entries empty.
            RecipeOption(
                json.optString("id"),
                    mapOf(
                        "ru" to (json.optJSONObject("names")?.optString("ru") ?: ""),
                        "kk" to (json.optJSONObject("names")?.optString("kk") ?: ""),
                    ),
            )
        }
        22 -> {
            val json = value as JSONObject
            // amount goes through opt().toString(), so a numeric amount keeps its text: 2 gives
            // "2" and 0.5 gives "0.5". A missing amount becomes an empty string.
            RecipeIngredient(
                name = json.optString("name"),
                amount = json.opt("amount")?.toString().orEmpty(),
                unit = json.optString("unit"),
                status = json.optString("status"),
            )
        }
        23 -> {
            val json = value as JSONObject
            // A missing title takes the default "Шаг", and missing minutes become 0.
            RecipeStep(
                title = json.optString("title", "Шаг"),
                text = json.optString("text"),
                minutes = json.optInt("minutes"),
                temperature = json.optString("temperature"),
            )
        }
        24 -> {
            val request = Request.Builder()
            request.url(app.recipe.AuthUtils.buildApiUrl("/api/history"))
            request.get()
            // value must be the bare token, since "Bearer " is prefixed here. header replaces any
            // earlier value under the same name.
            request.header("Authorization", "Bearer " + (value as String))
            request.header("Accept", "application/json")
            request.build()
        }
        25 -> a21.a(value)
        26 -> a84.a(value)
        27 -> aa1.a(value as String)
        28 -> ab5.a(value as String)
        else -> ad1.a(value)
    }
}
