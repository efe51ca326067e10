package app.recipe

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.recipe.ui.showNutritionRow

/**
 * Every editable value lives in a caller-owned MutableState. Each field writes straight back to
 * its state, so values outlive this composable and survive collapsing the nutrient section.
 */
@Composable
fun FoodCard(
    onDelete: () -> Unit,
    titleState: MutableState<String>,
    summary: CatalogDraftValidation,
    amountState: MutableState<String>,
    chartData: Capabilities,
    startValue: MutableState<String>,
    endValue: MutableState<String>,
    expandedState: MutableState<Boolean>,
    foodId: String,
    foodName: String,
    caloriesValue: MutableState<String>,
    caloriesTarget: MutableState<String>,
    proteinValue: MutableState<String>,
    proteinTarget: MutableState<String>,
    fatValue: MutableState<String>,
    fatTarget: MutableState<String>,
    carbsValue: MutableState<String>,
    carbsTarget: MutableState<String>,
    extraInfo: CatalogQuery,
    filter: CatalogFilterDraft,
    onRemove: (CatalogQuery) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The keyboard Search action calls onDelete directly, skipping the summary.query check
        // that disables the primary button.
        OutlinedTextField(
            value = titleState.value,
            onValueChange = { titleState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ComposeLambdas.CardTitle,
            placeholder = ComposeLambdas.CardSubtitle,
            leadingIcon = ComposeLambdas.ErrorMessage,
            trailingIcon = { SearchClearButton(titleState) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onDelete() }),
            singleLine = true
        )

        // Shown as an error whenever summary.ingredientError is non-null. Its supporting text is also
        // built from summary.
        OutlinedTextField(
            value = amountState.value,
            onValueChange = { amountState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ComposeLambdas.SettingsTitle,
            placeholder = ComposeLambdas.PrimaryLabel,
            supportingText = { AmountSupportingText(summary) },
            isError = summary.ingredientError != null,
            maxLines = 3,
            minLines = 1
        )

        // Start and end are edited separately, each lambda writing only its own state.
        RecipeSettingsContent(
            startValue.value,
            endValue.value,
            chartData,
            true,
            { startValue.value = it },
            { endValue.value = it }
        )

        // Header row that expands or collapses the nutrient inputs
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .clickable(role = Role.Button) { expandedState.value = !expandedState.value }
                .semantics(mergeDescendants = true) {
                    // mergeDescendants makes this row one accessibility node. Screen readers
                    // announce foodId as its description and foodName as its state, not the inner
                    // texts.
                    contentDescription = foodId
                    stateDescription = foodName
                }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(2131624018), fontWeight = FontWeight.Bold)
                Text(
                    text = stringResource(2131624017),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
            // No description here, because the merged row semantics above already describe the
            // toggle.
            Icon(
                imageVector = if (expandedState.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = null
            )
        }

        // Nutrient rows exist only while expanded. Their values stay in the caller's states while
        // collapsed.
        if (expandedState.value) {
            HorizontalDivider()

            // The error for each row is looked up by its own Nutrient key. A nutrient with no
            // entry in errors yields null.
            showNutritionRow(
                stringResource(2131623985),
                stringResource(2131624009),
                caloriesValue.value,
                caloriesTarget.value,
                summary.errors[Nutrient.KCAL],
                { caloriesValue.value = it },
                { caloriesTarget.value = it }
            )
            showNutritionRow(
                stringResource(2131624024),
                stringResource(2131624005),
                proteinValue.value,
                proteinTarget.value,
                summary.errors[Nutrient.PROTEIN],
                { proteinValue.value = it },
                { proteinTarget.value = it }
            )
            showNutritionRow(
                stringResource(2131624004),
                stringResource(2131624005),
                fatValue.value,
                fatTarget.value,
                summary.errors[Nutrient.FAT],
                { fatValue.value = it },
                { fatTarget.value = it }
            )
            showNutritionRow(
                stringResource(2131623986),
                stringResource(2131624005),
                carbsValue.value,
                carbsTarget.value,
                summary.errors[Nutrient.CARBS],
                { carbsValue.value = it },
                { carbsTarget.value = it }
            )
        }

        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The secondary button only shows when a query is active or the filter differs from the default
            if (extraInfo.hasFilters() || filter != CatalogFilterDraft("", "", "", "", "", "", "", "", "", "", "", "any")) {
                // Both buttons use weight(1f), so they split the row evenly. When this one is
                // hidden, the primary button takes the full width.
                OutlinedButton(
                    onClick = { onRemove(extraInfo) },
                    modifier = Modifier.weight(1f).heightIn(min = 52.dp),
                    content = ButtonPreviews.outlinedButtonFilterOff
                )
            }
            // Stays disabled until summary.query is non-null.
            Button(
                onClick = onDelete,
                modifier = Modifier.weight(1f).heightIn(min = 52.dp),
                enabled = summary.query != null,
                content = ButtonPreviews.buttonKitchenIcon
            )
        }
    }
}
