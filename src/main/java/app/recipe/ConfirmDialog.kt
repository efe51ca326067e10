/*
 * Shows the current ads consent answer from an AdChoiceStore in a card, with a button beneath it.
 * Pressing the button only calls onChange; opening the consent dialog and saving a new answer are
 * left to the caller.
 */
package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The ads choice on the settings tab: the stored choice and a button that opens the consent dialog. */
@Composable
fun showConfirmDialog(store: AdChoiceStore, onChange: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The text follows store.choice.value, which is read each time this composes.
            Text(
                when (store.choice.value) {
                    Choice.ALLOWED -> localizedText("Персонализированная реклама разрешена", "Жекелендірілген жарнамаға рұқсат берілді")
                    Choice.DECLINED -> localizedText("Персонализированная реклама отключена", "Жекелендірілген жарнама өшірілген")
                    Choice.UNDECIDED -> localizedText("Выбор о рекламе не сделан", "Жарнама туралы таңдау жасалмаған")
                },
                style = MaterialTheme.typography.bodyMedium,
            )
            // onChange is the button's click handler; this composable changes no state itself.
            OutlinedButton(onChange) { Text(localizedText("Изменить выбор", "Таңдауды өзгерту")) }
        }
    }
}
