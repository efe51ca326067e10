/*
 * Renders a catalog search form. It has a query field, an ingredients field, recipe language and
 * cuisine pickers, a collapsible block of min and max inputs for kcal, protein, fat and carbs, and
 * reset and search buttons. All input state is hoisted: the caller owns every MutableState, and
 * this code only reads and writes their values. Validation arrives already computed in summary,
 * which decides error highlighting, the error for each nutrient and whether search is enabled.
 * Reset and search leave through onReset and onSearch.
 */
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
 * The min and max values are raw strings that this composable never parses. It only shows whatever
 * errors summary reports for them.
 */
@Composable
fun FoodCard(
    onSearch: () -> Unit,
    queryText: MutableState<String>,
    summary: CatalogDraftValidation,
    ingredientsText: MutableState<String>,
    capabilities: Capabilities,
    recipeLanguage: MutableState<String>,
    cuisine: MutableState<String>,
    expandedState: MutableState<Boolean>,
    nutritionTitle: String,
    nutritionState: String,
    kcalMin: MutableState<String>,
    kcalMax: MutableState<String>,
    proteinMin: MutableState<String>,
    proteinMax: MutableState<String>,
    fatMin: MutableState<String>,
    fatMax: MutableState<String>,
    carbsMin: MutableState<String>,
    carbsMax: MutableState<String>,
    appliedQuery: CatalogQuery,
    filter: CatalogFilterDraft,
    onReset: (CatalogQuery) -> Unit
) {
    // Sections appear top to bottom in the order written below, spaced 12dp apart.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The keyboard Search action calls onSearch directly, skipping the summary.query check
        // that disables the primary button.
        OutlinedTextField(
            value = queryText.value,
            onValueChange = { queryText.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ComposeLambdas.SearchLabel,
            placeholder = ComposeLambdas.SearchPlaceholder,
            leadingIcon = ComposeLambdas.SearchIcon,
            trailingIcon = { SearchClearButton(queryText) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            singleLine = true
        )

        // Shown as an error whenever summary.ingredientError is non-null. Its supporting text is also
        // built from summary.
        OutlinedTextField(
            value = ingredientsText.value,
            onValueChange = { ingredientsText.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ComposeLambdas.IngredientsLabel,
            placeholder = ComposeLambdas.IngredientsPlaceholder,
            supportingText = { AmountSupportingText(summary) },
            isError = summary.ingredientError != null,
            maxLines = 3,
            minLines = 1
        )

        // Recipe language and cuisine are edited separately, each lambda writing only its own state.
        RecipeSettingsContent(
            recipeLanguage.value,
            cuisine.value,
            capabilities,
            true,
            { recipeLanguage.value = it },
            { cuisine.value = it }
        )

        // Header row that expands or collapses the nutrient inputs
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .clickable(role = Role.Button) { expandedState.value = !expandedState.value }
                .semantics(mergeDescendants = true) {
                    // mergeDescendants makes this row one accessibility node. Screen readers
                    // announce nutritionTitle as its description and nutritionState as its state, not the inner
                    // texts.
                    contentDescription = nutritionTitle
                    stateDescription = nutritionState
                }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Giving this text column weight(1f) lets it take the row's remaining width, which
            // keeps the chevron pinned at the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(2131624018), fontWeight = FontWeight.Bold)
                Text(
                    text = stringResource(2131624017),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
            // The chevron shows ExpandLess while open and ExpandMore while closed. Its
            // contentDescription is null because the merged row already announces nutritionState.
            Icon(
                imageVector = if (expandedState.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = null
            )
        }

        // The rows are composed only while expanded. Collapsing removes them from composition, but
        // typed values survive because they live in the caller's states.
        if (expandedState.value) {
            // Separates the clickable header from the first nutrient row.
            HorizontalDivider()

            // The error for each row is looked up by its own Nutrient key. A nutrient with no
            // entry in errors yields null.
            showNutritionRow(
                stringResource(2131623985),
                stringResource(2131624009),
                kcalMin.value,
                kcalMax.value,
                summary.errors[Nutrient.KCAL],
                { kcalMin.value = it },
                { kcalMax.value = it }
            )
            // Protein, fat and carbs all pass the same second resource, while the kcal row passes
            // a different one.
            showNutritionRow(
                stringResource(2131624024),
                stringResource(2131624005),
                proteinMin.value,
                proteinMax.value,
                summary.errors[Nutrient.PROTEIN],
                { proteinMin.value = it },
                { proteinMax.value = it }
            )
            showNutritionRow(
                stringResource(2131624004),
                stringResource(2131624005),
                fatMin.value,
                fatMax.value,
                summary.errors[Nutrient.FAT],
                { fatMin.value = it },
                { fatMax.value = it }
            )
            // Last row. The order of rows here is the on-screen order: kcal, protein, fat, carbs.
            showNutritionRow(
                stringResource(2131623986),
                stringResource(2131624005),
                carbsMin.value,
                carbsMax.value,
                summary.errors[Nutrient.CARBS],
                { carbsMin.value = it },
                { carbsMax.value = it }
            )
        }

        // Both buttons use weight(1f). When reset is shown they split the row evenly; otherwise
        // search fills it alone. For example, if appliedQuery.hasFilters() is false and filter
        // equals the default draft (eleven empty strings and "any"), reset is hidden.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The secondary button only shows when a query is active or the filter differs from the default
            if (appliedQuery.hasFilters() || filter != CatalogFilterDraft("", "", "", "", "", "", "", "", "", "", "", "any")) {
                // onReset receives appliedQuery rather than the text in the fields above. Any
                // rebuilding of state from it happens in the caller.
                OutlinedButton(
                    onClick = { onReset(appliedQuery) },
                    modifier = Modifier.weight(1f).heightIn(min = 52.dp),
                    content = ButtonPreviews.outlinedButtonFilterOff
                )
            }
            // Stays disabled until summary.query is non-null.
            Button(
                onClick = onSearch,
                modifier = Modifier.weight(1f).heightIn(min = 52.dp),
                enabled = summary.query != null,
                content = ButtonPreviews.buttonKitchenIcon
            )
        }
    }
}
