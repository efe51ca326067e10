/*
 * Loads the saved ad choice from shared preferences into a Compose state that UI code can read and
 * observe.
 */
package app.recipe

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class AdChoiceStore(context: Context) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("recipe_ads", 0)
    /**
     * A missing key gives null, which matches no entry name, so it and any unknown stored name
     * fall back to UNDECIDED.
     */
    val choice: MutableState<Choice> = prefs.getString("choice_v1", null).let { saved ->
        mutableStateOf(Choice.entries.firstOrNull { entry -> entry.name == saved } ?: Choice.UNDECIDED, structuralEqualityPolicy())
    }
}
