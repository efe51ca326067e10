package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource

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
}

/** The catalog placeholder's retry label (ItemRenderer 0). */
object ComposableSingletons3 {
    private val retryLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.catalog_retry)) }

    @JvmField
    val cardButtonContent: ComposableLambda = retryLabel as ComposableLambda
}
