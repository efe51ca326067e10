package app.recipe

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The bottom tabs, in the bar's order. The code names this type Screen, RecipeScreen, ScreenMode and
 * NavigationTab; ABOUT is the settings tab.
 */
enum class RecipeScreen(val ru: String, val kk: String) {
    COOK("Готовить", "Пісіру"),
    CATALOG("Каталог", "Каталог"),
    HISTORY("История", "Тарих"),
    ABOUT("Настройки", "Баптаулар");

    companion object {
        @JvmField
        val items: List<RecipeScreen> = entries
    }
}

/** A full-width action row of a list. */
@Composable
fun actionItem(onClick: () -> Unit) {
    TextButton(onClick, Modifier.fillMaxWidth().heightIn(min = 48.dp)) { Text(stringResource(R.string.open)) }
}
