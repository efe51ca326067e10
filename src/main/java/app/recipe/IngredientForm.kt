/*
 * Renders a recipe's cooking-technology panel and the controls for editing an ingredient's source
 * state and a recipe's category. RecipeTechnologyPanel builds a Locale once and passes it down, so
 * every mass shown goes through TechnologyJson.formatMass with that locale. Each ingredient card
 * is drawn by ScreenSectionRenderer, and TechnologyPhaseSection lays out one phase's stages and
 * reports step taps through onStep. The editors hold none of the data they edit:
 * IngredientSourceEditor and CategoryPicker both build on OptionPicker, which keeps only its own
 * open/closed flag and hands each choice to a callback, so the caller must store the new value.
 */
package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Category keys in display order. linkedMapOf keeps insertion order, so CategoryPicker lists the
 * options exactly as written here. A key missing from this map is labelled with the "other"
 * category by CategoryPicker.
 */
internal val categoryResIds = linkedMapOf(
    "" to R.string.category_uncategorized,
    "breakfasts" to R.string.category_breakfasts,
    "soups" to R.string.category_soups,
    "salads" to R.string.category_salads,
    "hot-dishes" to R.string.category_hot_dishes,
    "baking" to R.string.category_baking,
    "desserts" to R.string.category_desserts,
    "snacks" to R.string.category_snacks,
    "drinks" to R.string.category_drinks,
    "other" to R.string.category_other
)

@Composable
fun RecipeTechnologyPanel(
    technology: RecipeTechnologyView?,
    onStep: (Int) -> Unit
) {
    // Built from the tag that currentLanguage returns. It is computed once per composition and
    // passed to every mass formatting call below, so all numbers use the same locale.
    val locale = Locale.forLanguageTag(currentLanguage(LocalContext.current))
    Column(
        Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.recipe_technology_title), style = MaterialTheme.typography.bodyLarge)
        // A null technology and one marked unavailable are handled the same way: only a notice is
        // shown. The stale message is picked only when reason is exactly "TECHNOLOGY_STALE". A
        // null technology, or any other reason, shows the unhashed message.
        if (technology == null || !technology.available) {
            val message = if (technology?.reason == "TECHNOLOGY_STALE") {
                R.string.recipe_technology_stale
            } else {
                R.string.recipe_technology_unhashed
            }
            SectionTitle(stringResource(message))
            // Ends the Column content early, so the ingredient cards, mass rows and disclaimer are
            // not composed.
            return@Column
        }
        SectionTitle(stringResource(R.string.recipe_technology_ingredients))
        // One card per ingredient, in list order. An empty list leaves the ingredients heading
        // with no cards under it.
        technology.ingredients.forEach { ingredient ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                border = CardDefaults.outlinedCardBorder()
            ) {
                // The ingredient's card: name, source state, masses, preprocessing and cooking.
                ScreenSectionRenderer(ingredient, locale, onStep, 8).invoke(this, currentComposer, 0)
            }
        }
        Text(stringResource(R.string.recipe_nutrient_mass), style = MaterialTheme.typography.titleLarge)
        // finishedMassG and portionMassG may be null, and MassRow then shows a dash instead of a
        // number.
        MassRow(R.string.recipe_nutrient_mass, technology.finishedMassG, locale)
        MassRow(R.string.recipe_portion_mass, technology.portionMassG, locale)
        Text(
            stringResource(R.string.recipe_technology_disclaimer),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun MassRow(
    labelResId: Int,
    value: Double?,
    locale: Locale,
    accent: Boolean = false
) {
    // Setting accent to true swaps the surfaceVariant background for secondaryContainer so the row
    // stands out. No caller in this file sets it.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = if (accent) {
            MaterialTheme.colorScheme.secondaryContainer
        } else {
            MaterialTheme.colorScheme.surfaceVariant
        }
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(stringResource(labelResId))
            // A null value shows "—" rather than a formatted zero, so a missing mass is not
            // mistaken for 0 g.
            Text(value?.let { TechnologyJson.formatMass(it, locale) } ?: "—")
        }
    }
}

/**
 * Labelled block on a rounded surfaceVariant background. It serves both as a heading and as the
 * notice shown when technology is unavailable.
 */
@Composable
fun SectionTitle(text: String) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant
    ) {
        Text(text, Modifier.padding(12.dp))
    }
}

/**
 * Emits its children straight into the caller's layout with no container of its own, so the
 * caller's arrangement spaces the title, stages and note. The order is: title, then either a
 * notice for an empty phase or the numbered stages, then a closing note.
 */
@Composable
@Suppress("LongMethod")
fun TechnologyPhaseSection(
    titleResId: Int,
    phase: TechnologyPhase,
    locale: Locale,
    onStep: (Int) -> Unit
) {
    Text(
        stringResource(titleResId),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
    // An empty phase whose applicability is "none" is reported as not applicable. Any other
    // applicability value, null included, shows the "no stages" message.
    if (phase.stages.isEmpty()) {
        Text(
            stringResource(
                if (phase.applicability == "none") {
                    R.string.recipe_technology_not_applicable_with_nutrients
                } else {
                    R.string.recipe_technology_no_stages
                }
            ),
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // Displayed numbers are index + 1, so the first stage reads "1. <operation>".
    phase.stages.forEachIndexed { index, stage ->
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                "${index + 1}. ${stage.operation}",
                fontWeight = FontWeight.SemiBold
            )
            // Shows input mass → output mass, each formatted through recipe_mass_grams with the
            // shared locale.
            Text(
                "${
                    stringResource(
                        R.string.recipe_mass_grams,
                        TechnologyJson.formatMass(stage.inputMassG, locale)
                    )
                } → ${
                    stringResource(
                        R.string.recipe_mass_grams,
                        TechnologyJson.formatMass(stage.outputMassG, locale)
                    )
                }"
            )
            // Only the effect "gain" selects the gain fields. Any other value, null included, is
            // shown as a loss using lossPercent and lossGrams. For example, effect "gain" with
            // gainPercent 12.5 fills recipe_stage_gain with 12.5 and gainGrams. The percentage
            // also goes through formatMass.
            val gain = stage.effect == "gain"
            Text(
                stringResource(
                    if (gain) R.string.recipe_stage_gain else R.string.recipe_stage_loss,
                    TechnologyJson.formatMass(if (gain) stage.gainPercent else stage.lossPercent, locale),
                    TechnologyJson.formatMass(if (gain) stage.gainGrams else stage.lossGrams, locale)
                )
            )
            // Maps the evidence status to a label. Any status not listed, including null, shows
            // the "unsupported" label.
            Text(
                stringResource(
                    when (stage.evidenceStatus) {
                        "CALCULATED" -> R.string.recipe_evidence_calculated
                        "BOOK_REFERENCE" -> R.string.recipe_evidence_book_reference
                        "FACT" -> R.string.recipe_evidence_fact
                        "LOCAL_TRIAL_REQUIRED" -> R.string.recipe_evidence_local_trial_required
                        "EXACT_RECIPE" -> R.string.recipe_evidence_exact_recipe
                        else -> R.string.recipe_evidence_unsupported
                    }
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Each step index is passed to onStep unchanged; the label (StepButtonContent) shows it
            // one-based, as the step list numbers steps. The minimum height of 48 dp keeps each
            // button a usable touch target.
            stage.recipeStepIndices.filterIsInstance<Int>().forEach { step ->
                TextButton(
                    onClick = { onStep(step) },
                    modifier = Modifier.heightIn(min = 48.dp)
                ) {
                    StepButtonContent(step)(this, currentComposer, 0)
                }
            }
            HorizontalDivider()
        }
    }
    // The stages note appears only when at least one stage was listed, never after an empty-phase
    // notice.
    if (phase.stages.isNotEmpty()) {
        Text(
            stringResource(R.string.recipe_stages_note),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun IngredientSourceEditor(
    value: IngredientSourceState,
    onChange: (IngredientSourceState) -> Unit
) {
    // remember keeps this flag across recompositions but not after the editor leaves the
    // composition. The editor starts collapsed.
    var expanded by remember { mutableStateOf(false) }
    OutlinedButton(
        onClick = { expanded = !expanded },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
    ) { Text(stringResource(R.string.recipe_ingredient_beta_source)) }
    if (expanded) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each picker copies value with one field replaced and passes the copy to onChange.
            // The shown selection changes only once the caller passes that copy back in as value.
            // Every option list includes "unknown", so a choice can be undone.
            OptionPicker(
                label = stringResource(R.string.source_washed),
                selected = value.washing,
                options = listOf("unknown", "washed", "unwashed"),
                itemText = { stateLabel(it) }
            ) { onChange(value.copy(washing = it)) }
            OptionPicker(
                label = stringResource(R.string.source_peeled),
                selected = value.peeling,
                options = listOf("unknown", "peeled", "unpeeled"),
                itemText = { stateLabel(it) }
            ) { onChange(value.copy(peeling = it)) }
            OptionPicker(
                label = stringResource(R.string.source_frozen),
                selected = value.temperature,
                options = listOf("unknown", "frozen"),
                itemText = { stateLabel(it) }
            ) { onChange(value.copy(temperature = it)) }
            OptionPicker(
                label = stringResource(R.string.source_ready_id),
                selected = value.preparation,
                options = listOf("unknown", "ready"),
                itemText = { stateLabel(it) }
            ) { onChange(value.copy(preparation = it)) }
        }
    }
}

@Composable
fun CategoryPicker(selected: String?, onChange: (String) -> Unit) {
    // Options are the keys of categoryResIds in map order. A selected value that is not a key
    // still shows, labelled with the "other" category.
    OptionPicker(
        label = stringResource(R.string.form_category),
        selected = selected,
        options = categoryResIds.keys.toList(),
        itemText = { stringResource(categoryResIds[it] ?: R.string.category_other) },
        onPick = onChange
    )
}

@Composable
fun OptionPicker(
    label: String,
    selected: String?,
    options: List<String>,
    itemText: @Composable (String) -> String,
    onPick: (String) -> Unit
) {
    // Belongs to this picker instance only, so several pickers on one screen open and close
    // independently.
    var expanded by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, style = MaterialTheme.typography.labelLarge)
        Box {
            // The button shows the label for the current selection. A null selection is passed to
            // itemText as an empty string.
            TextButton(
                onClick = { expanded = !expanded },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
            ) { Text(itemText(selected.orEmpty())) }
            // Dismissing the menu, for example by tapping outside it, closes it without calling
            // onPick.
            DropdownMenu(expanded, { expanded = false }) {
                // onPick runs before the menu closes. Choosing the option that is already selected
                // still calls onPick.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(itemText(option)) },
                        onClick = {
                            onPick(option)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Maps a source-state value to its label. "unknown" and any unlisted or misspelled value all get
 * the unknown label.
 */
@Composable
fun stateLabel(value: String): String = stringResource(
    when (value) {
        "washed" -> R.string.source_state_washed
        "unwashed" -> R.string.source_state_unwashed
        "peeled" -> R.string.source_state_peeled
        "unpeeled" -> R.string.source_state_unpeeled
        "frozen" -> R.string.source_state_frozen
        "ready" -> R.string.source_state_ready
        else -> R.string.source_state_unknown
    }
)
