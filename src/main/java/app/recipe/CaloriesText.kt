/*
 * Shows a caption and a bold calorie figure stacked in a padded column. The caller supplies the
 * caption's string resource and a nullable calorie value. The value is formatted by
 * TechnologyJson.formatMass with the given locale, and the result is placed into a format string
 * resource.
 */
package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun CaloriesText(
    labelResId: Int,
    calories: Double?,
    locale: Locale
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(labelResId),
            style = MaterialTheme.typography.labelLarge
        )
        // Calories may be null; this composable does not check for that and passes the value
        // straight to formatMass.
        Text(
            text = stringResource(2131624357, TechnologyJson.formatMass(calories, locale)),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
