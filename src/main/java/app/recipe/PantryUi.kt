package app.recipe

import androidx.compose.material3.lightColorScheme

/** Colors the pantry and history lists read as raw values; the sources hold no brand palette. */
internal object PantryUi {
    /** Secondary text (history subtitle): the default theme's onSurfaceVariant. */
    @JvmField
    val secondaryTextColor: Long = lightColorScheme().onSurfaceVariant.value.toLong()
}
