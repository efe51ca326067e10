/*
 * A servings stepper that composition enters through invoke and content lays out. Each button is
 * enabled only while its step keeps the count within 1..maxServings. Clicks go straight to
 * onDecrease and onIncrease, and nothing here changes servings, so the caller must supply the new
 * value and recompose for the label and enabled states to move.
 */
package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Row with a decrease button, the current/maximum label and an increase button. */
class ServingsRow(
    val servings: Int,
    val onDecrease: () -> Unit,
    val maxServings: Int,
    val onIncrease: () -> Unit,
) : Function2<Composer, Int, Unit> {
    // The row below is composable; the hand-passed Composer reaches it through the runtime's lambda
    // class.
    private val row: @Composable () -> Unit = { content() }

    /**
     * p2 carries the change flags for this call and is passed to the row unchanged.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        (row as ComposableLambda).invoke(p1, p2)
    }

    @Composable
    private fun content() {
        // The same 8dp sets both the outer padding and the gap between the three children.
        val rowPadding = 8.dp

        Row(
            modifier = Modifier.fillMaxWidth().padding(rowPadding),
            horizontalArrangement = Arrangement.spacedBy(rowPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Enabled only when servings > 1, so at 1 the button is disabled and the count cannot
            // drop below 1.
            ServingsButton(
                onDecrease,
                Modifier.size(48.dp),
                servings > 1,
                null,
                ServingsRowLambdas.decreaseContent,
            )

            // The label resource gets servings and then maxServings, for example 3 and 8.
            // weight(1f) gives it all the width left after the two 48dp buttons and gaps.
            Text(
                text = stringResource(2131624020, servings, maxServings),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )

            // Enabled only while servings < maxServings, so at 8 of 8 it is disabled. If
            // maxServings is 1 or less, both buttons are disabled at servings 1.
            ServingsButton(
                onIncrease,
                Modifier.size(48.dp),
                servings < maxServings,
                null,
                ServingsRowLambdas.increaseContent,
            )
        }
    }
}
