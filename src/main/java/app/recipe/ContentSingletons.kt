package app.recipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight

/**
 * Static content slots that the dialogs' merged content lambdas read. Each is the compiled composable
 * lambda itself (the Compose compiler already makes it a ComposableLambda); labels that ButtonPreviews
 * holds are taken from there.
 */
object ComposableContents {
    private val registerLabel: @Composable RowScope.() -> Unit = { Text(localizedText("Регистрация", "Тіркелу")) }

    /** Signed-in panel (ContentLambda 0): close, on the accent button. */
    @JvmField
    val primaryButtonContent: ComposableLambda = ButtonPreviews.textButtonNinth as ComposableLambda

    /** Signed-in panel (ContentLambda 0): sign out, on the error-coloured outlined button. */
    @JvmField
    val secondaryButtonContent: ComposableLambda = ButtonPreviews.renderLogoutButton as ComposableLambda

    /** Sign-in buttons (ContentLambda 1): the register link. */
    @JvmField
    val firstActionContent: ComposableLambda = registerLabel as ComposableLambda

    /** Sign-in buttons (ContentLambda 1): cancel. */
    @JvmField
    val secondActionContent: ComposableLambda = ButtonPreviews.textButtonSixth as ComposableLambda
}

/** The add-product form's field labels and submit label (ContentLambda2). */
object FormSingletons {
    private val submit: @Composable RowScope.() -> Unit = { Text(localizedText("Добавить", "Қосу")) }
    private val name: @Composable () -> Unit = { Text(localizedText("Продукт", "Өнім")) }
    private val amount: @Composable () -> Unit = { Text(localizedText("Количество", "Мөлшері")) }

    @JvmField
    val submitContent: ComposableLambda = submit as ComposableLambda

    @JvmField
    val firstLabel: ComposableLambda = name as ComposableLambda

    @JvmField
    val secondLabel: ComposableLambda = amount as ComposableLambda
}

/** Button labels of ScreenSectionRenderer's home and result-card buttons. */
object RecipeComposables {
    private val generate: @Composable RowScope.() -> Unit = {
        Text(localizedText("Подобрать рецепты", "Рецепттерді іріктеу"), fontWeight = FontWeight.Bold)
    }

    /** Home (ScreenSectionRenderer 2): generate. */
    @JvmField
    val submitButtonContent: ComposableLambda = generate as ComposableLambda

    /** Result card (ScreenSectionRenderer 4): choose the recipe for today, through ButtonContent2. */
    @JvmField
    val secondaryButtonContent: ComposableLambda = composableLambdaInstance(-1034711580, true, ButtonContent2(false))
}
