package app.functions

import J3.x_2
import android.os.Build
import android.os.LocaleList
import app.recipe.CatalogRecipe
import app.recipe.HistoryEntry
import app.recipe.PantryItem
import app.recipe.RecipeIngredient
import app.recipe.RecipeOption
import app.recipe.RecipeStep
import app.recipe.normalizePantryName
import kotlin.random.Random
import org.json.JSONObject
import yads.a21
import yads.a84
import yads.aa1
import yads.ab5
import yads.ad1

/**
 * A one-argument function whose behaviour is chosen by kind. Each branch casts value to the type
 * it expects.
 */
internal class DispatchFunction1(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // The result is in 65536..2147483647. The upper bound is 2147418111 + 65536, which never
        // overflows Int.
        0 -> Random.nextInt(2147418112) + 65536
        1 -> (value as ItemSequence).iterator()
        2 -> value
        3 -> value == null
        4 -> value as? x_2
        5 -> value as U1.e_2
        6 -> Unit
        // The mask keeps the value in 0..255, so -1 prints "ff" rather than "ffffffff".
        7 -> "%02x".format((value as Byte).toInt() and 0xFF)
        8 -> "%02x".format(value)
        9 -> {
            G0.t_2.e(value as G0.j_2, 1)
            Unit
        }
        // A blank localized title falls back to title.
        10 -> (value as CatalogRecipe).localizedTitle.takeIf { it.isNotBlank() }
            ?: value.title
        11 -> {
            G0.t_2.e(value as G0.j_2, 1)
            Unit
        }
        12 -> {
            G0.t_2.e(value as G0.j_2, 1)
            Unit
        }
        13 -> {
            G0.t_2.e(value as G0.j_2, 0)
            Unit
        }
        14 -> {
            G0.t_2.e(value as G0.j_2, 1)
            Unit
        }
        15 -> {
            val selected = h1.g_2.a(value as String)
            // API 33 and later hand the locale to the system. Earlier versions store it and apply
            // it under the lock, and only when it changed.
            if (Build.VERSION.SDK_INT >= 33) {
                val localeManager = h.n_2.c()
                if (localeManager != null) {
                    h.l_2.d(localeManager, LocaleList.forLanguageTags(selected.a.a.toLanguageTags()))
                }
            } else if (selected != h.n_2.d) {
                synchronized(h.n_2.i_2) {
                    h.n_2.d = selected
                    h.n_2.a()
                }
            }
            Unit
        }
        16 -> (value as PantryItem).id
        17 -> {
            G0.t_2.e(value as G0.j_2, 0)
            Unit
        }
        18 -> (value as HistoryEntry).id
        19 -> (value as PantryItem).name.normalizePantryName()
        20 -> !(value as String).isBlank()
        21 -> {
            val json = value as JSONObject
            RecipeOption(
                id = json.optString("id"),
                names =
                    mapOf(
                        "ru" to (json.optJSONObject("names")?.optString("ru") ?: ""),
                        "kk" to (json.optJSONObject("names")?.optString("kk") ?: ""),
                    ),
            )
        }
        22 -> {
            val json = value as JSONObject
            RecipeIngredient(
                name = json.optString("name"),
                amount = json.opt("amount")?.toString().orEmpty(),
                unit = json.optString("unit"),
                note = json.optString("status"),
            )
        }
        23 -> {
            val json = value as JSONObject
            RecipeStep(
                title = json.optString("title", "Шаг"),
                text = json.optString("text"),
                minutes = json.optInt("minutes"),
                temperature = json.optString("temperature"),
            )
        }
        24 -> {
            val request = okhttp3.Request.Builder()
            request.url(app.recipe.AuthUtils.buildApiUrl("/api/history"))
            request.get()
            // value is the bearer token.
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
