/*
 * Builds the sign-in form and its submit button over two MutableState<String> values that the
 * caller owns and passes to both composables. Typing and system autofill both write into those
 * states, and the button reads them on each recomposition to decide whether it is enabled and what
 * to hand to onSubmit. Modifier.autofill wraps its arguments into a composed modifier; the form
 * relies on it for both fields.
 */
package app.recipe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import layout.ComposeNodes

/**
 * The opt-in is needed because the autofill modifier and AutofillType are marked experimental.
 * Pass the same state objects here and to AuthSubmitButton, or the button will not see what the
 * user enters.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AuthFormContent(
    capabilities: Capabilities,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>
) {
    // Fixed 10 dp gaps separate the heading, both fields and the block under them.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The heading uses the same string resource as the username field's label, only smaller
        // and in the muted surface colour.
        Text(stringResource(R.string.username), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // Autofill may offer either a username or an email address, and both land in
        // usernameState, just as typed text does. The email keyboard and the Next action only
        // shape the keyboard; no keyboard actions are attached.
        OutlinedTextField(
            value = usernameState.value,
            onValueChange = { usernameState.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .autofill(
                    autofillTypes = listOf(AutofillType.Username, AutofillType.EmailAddress),
                    onFill = { usernameState.value = it }
                ),
            label = { Text(stringResource(R.string.username)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
        )
        // The password is masked only on screen: passwordState holds the plain text. The Done key
        // has no action attached, so the form is submitted through the button alone.
        OutlinedTextField(
            value = passwordState.value,
            onValueChange = { passwordState.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .autofill(
                    autofillTypes = listOf(AutofillType.Password),
                    onFill = { passwordState.value = it }
                ),
            label = { Text(stringResource(R.string.password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
        )
        // The server's Telegram channels, from the given recipe options, are shown below the fields.
        TelegramChannels(capabilities)
    }
}

// Submit button: enabled only when both fields contain non-blank text.
@Composable
internal fun AuthSubmitButton(
    onSubmit: (String, String) -> Unit,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>
) {
    // The values are not trimmed. A field holding only "  " keeps the button disabled, while " a "
    // enables it and is passed to onSubmit as " a ".
    Button(
        onClick = { onSubmit(usernameState.value, passwordState.value) },
        enabled = usernameState.value.isNotBlank() && passwordState.value.isNotBlank()
    ) { Text(stringResource(R.string.login)) }
}

/**
 * Registers the field with the system autofill for [autofillTypes]; a filled value goes to [onFill]. The
 * composed body is ScreenContentLambda kind 11.
 */
@ExperimentalComposeUiApi
fun Modifier.autofill(autofillTypes: List<AutofillType>, onFill: (String) -> Unit): Modifier =
    ComposeNodes.composed(this, ScreenContentLambda(onFill, 11, autofillTypes))
