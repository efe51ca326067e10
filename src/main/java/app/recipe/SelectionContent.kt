/*
 * Compose pieces for picking values: a flow row of filter chips, dropdown menu items, and a
 * lazy-column sheet hosting the catalog filter form. The chips and menu items draw one entry per
 * option string through a caller-supplied content lambda and report the picked string to onSelect.
 * The sheet hands a confirmed CatalogQuery to onApply and then calls onDismiss.
 */
package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import app.recipe.ui.showCatalogFilters

// One chip per option; the chip equal to the current selection is marked.
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.SelectionContent(
    options: List<String>,
    onSelect: (String) -> Unit,
    selected: String?,
    content: @Composable (String) -> Unit,
) {
    // A null selection marks no chip. Duplicate option strings mark every chip equal to the
    // selection.
    options.forEach { option ->
        FilterChip(
            selected = option == selected,
            onClick = { onSelect(option) },
            label = { content(option) },
        )
    }
}

@Composable
internal fun ColumnScope.FilterSheetContent(
    viewModel: RecipeViewModel,
    filters: CatalogQuery,
    onApply: (CatalogQuery) -> Unit,
    onDismiss: () -> Unit,
) {
    LazyColumn(
        contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        catalogFilterItems(viewModel, filters, onApply, onDismiss)
    }
}

/** The catalog filter form as one list item; applying the filters also closes the sheet. */
internal fun LazyListScope.catalogFilterItems(
    viewModel: RecipeViewModel,
    filters: CatalogQuery,
    onApply: (CatalogQuery) -> Unit,
    onDismiss: () -> Unit,
) {
    item {
        // Capabilities are collected as Compose state, so the form recomposes whenever the view
        // model publishes new ones.
        showCatalogFilters(filters, viewModel.capabilities.collectAsState().value) {
            // The query is handed to onApply before onDismiss closes the sheet.
            onApply(it)
            onDismiss()
        }
    }
}

@Composable
internal fun ColumnScope.DropdownOptions(
    options: List<String>,
    onSelect: (String) -> Unit,
    content: @Composable (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // Clicking an item reports the option and then collapses the menu by writing false to the
    // caller's shared expanded state.
    options.forEach { option ->
        DropdownMenuItem(
            text = { content(option) },
            onClick = {
                onSelect(option)
                expanded.value = false
            },
        )
    }
}
