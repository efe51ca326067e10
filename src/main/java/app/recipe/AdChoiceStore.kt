package app.recipe

import android.content.Context
import android.content.SharedPreferences

class AdChoiceStore(context: Context) {
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("recipe_ads", 0)
    /**
     * A missing or unknown saved name falls back to UNDECIDED.
     */
    val choice: O.g0_2 = prefs.getString("choice_v1", null).let { saved ->
        O.d_2.H(Choice.entries.firstOrNull { entry -> entry.name == saved } ?: Choice.UNDECIDED, O.T_2.g)
    }
}
