package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

/**
 * Button labels that ItemRenderer's buttons read as static content slots; the texts are the ones the
 * screen functions (ApplianceScreens.kt) show for the same buttons.
 */
object ComposableSingletons2 {
    private fun label(ru: String, kk: String): @Composable RowScope.() -> Unit = { Text(localizedText(ru, kk)) }

    /** Settings tab: clear products (ItemRenderer 1). */
    @JvmField
    val primaryButtonContent: ComposableLambda = composableLambdaInstance(-1031596351, false, label("Очистить продукты", "Өнімдерді тазалау"))

    /** Settings tab: clear history (ItemRenderer 2). */
    @JvmField
    val secondaryButtonContent: ComposableLambda = composableLambdaInstance(1735640130, false, label("Очистить историю", "Тарихты тазалау"))

    /** Home: add a product (ItemRenderer 4). */
    @JvmField
    val roundedButtonContent: ComposableLambda = composableLambdaInstance(-1377846623, false, label("Добавить продукт", "Өнім қосу"))

    /** Home: add the basic products (ItemRenderer 5). */
    @JvmField
    val outlinedButtonContent: ComposableLambda = composableLambdaInstance(1119514786, false, label("Добавить базовые продукты", "Негізгі өнімдерді қосу"))

    /** Results header: start over (ItemRenderer 6). */
    @JvmField
    val rowButtonContent: ComposableLambda = composableLambdaInstance(-1724276001, false, label("Начать заново", "Қайта бастау"))

    /** Settings sheet: done (ItemRenderer 7). */
    @JvmField
    val coloredButtonContent: ComposableLambda = composableLambdaInstance(2083090272, false, label("Готово", "Дайын"))
}

/** The catalog placeholder's retry label (ItemRenderer 0). */
object ComposableSingletons3 {
    private val retryLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.catalog_retry)) }

    @JvmField
    val cardButtonContent: ComposableLambda = composableLambdaInstance(-568453534, false, retryLabel)
}
