package app.recipe

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text

/** Clears the catalog search text; shown only while there is text. */
@Composable
fun SearchClearButton(text: MutableState<String>) {
    if (text.value.isNotEmpty()) IconButton({ text.value = "" }, content = ComposeLambdas.ClearActionIcon)
}

/** The ingredients field's error, when the list does not validate. */
@Composable
fun AmountSupportingText(validation: CatalogDraftValidation) {
    validation.ingredientError?.let { Text(it) }
}
