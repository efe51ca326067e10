package app.recipe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Labels for the settings sheet's slots (CatalogItemLambda). */
internal object ScreenLambdas {
    /** A time option is a count of minutes: "%d мин". */
    val timeOptionLabel: @Composable (String) -> Unit = { minutes ->
        Text(stringResource(2131624230, minutes.toInt()))
    }

    val notesLabel: @Composable () -> Unit = {
        Text(localizedText("Пожелания", "Тілектер"))
    }
}
