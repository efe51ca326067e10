package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Button labels that ItemRenderer's buttons read as static content slots; the texts are the ones the
 * screen functions (ApplianceScreens.kt) show for the same buttons. The compiler already makes each
 * composable lambda a ComposableLambda; wrapping one in another would fail the runtime's arity cast.
 */
object ComposableSingletons2 {
    private fun label(ru: String, kk: String): @Composable RowScope.() -> Unit = { Text(localizedText(ru, kk)) }

    /** Settings tab: clear products (ItemRenderer 1). */
    @JvmField
    val primaryButtonContent: ComposableLambda = label("Очистить продукты", "Өнімдерді тазалау") as ComposableLambda

    /** Settings tab: clear history (ItemRenderer 2). */
    @JvmField
    val secondaryButtonContent: ComposableLambda = label("Очистить историю", "Тарихты тазалау") as ComposableLambda

    /** Home: add a product (ItemRenderer 4). */
    @JvmField
    val roundedButtonContent: ComposableLambda = label("Добавить продукт", "Өнім қосу") as ComposableLambda

    /** Home: add the basic products (ItemRenderer 5). */
    @JvmField
    val outlinedButtonContent: ComposableLambda = label("Добавить базовые продукты", "Негізгі өнімдерді қосу") as ComposableLambda

    /** Results header: start over (ItemRenderer 6). */
    @JvmField
    val rowButtonContent: ComposableLambda = label("Начать заново", "Қайта бастау") as ComposableLambda

    /** Settings sheet: done (ItemRenderer 7). */
    @JvmField
    val coloredButtonContent: ComposableLambda = label("Готово", "Дайын") as ComposableLambda

    private val settingsTitle: @Composable LazyItemScope.() -> Unit = {
        Text(localizedText(RecipeScreen.ABOUT.ru, RecipeScreen.ABOUT.kk), fontFamily = FontFamily.Serif, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    }
    private val settingsSubtitle: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.app_version), color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    private val languageSettings: @Composable LazyItemScope.() -> Unit = { AppLanguageSettings() }
    private val divider: @Composable LazyItemScope.() -> Unit = { HorizontalDivider(Modifier.padding(vertical = 8.dp)) }

    /** Settings tab (CallbackDispatcher2 0): the title, as the tab names it. */
    @JvmField
    val topItemContent: ComposableLambda = settingsTitle as ComposableLambda

    /** Settings tab: the line under the title. */
    @JvmField
    val secondItemContent: ComposableLambda = settingsSubtitle as ComposableLambda

    /** Settings tab: the app language (ru / kk). */
    @JvmField
    val thirdItemContent: ComposableLambda = languageSettings as ComposableLambda

    /** Settings tab: sets the data-clearing buttons apart from the links above them. */
    @JvmField
    val sectionItemContent: ComposableLambda = divider as ComposableLambda
}

/** The catalog placeholder's retry label (ItemRenderer 0). */
object ComposableSingletons3 {
    private val retryLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.catalog_retry)) }

    @JvmField
    val cardButtonContent: ComposableLambda = retryLabel as ComposableLambda
}
