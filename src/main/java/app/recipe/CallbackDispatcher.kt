/*
 * Handles a login submission. When the session flag is set it signs in with the saved session,
 * otherwise without one. Afterwards it clears both flags.
 */
package app.recipe

import androidx.compose.runtime.MutableState

/** Обработчик входа по логину и паролю; при включённом флаге использует сохранённую сессию. */
class CallbackDispatcher(
    private val viewModel: RecipeViewModel,
    private val session: MutableState<Boolean>,
    private val requestTab: MutableState<Boolean>,
) : (String, String) -> Unit {

    override fun invoke(login: String, password: String) {
        val useSavedSession = session.value
        // If the flag is set but there is no saved session, no sign-in starts. A saved receipt
        // that fails the GenerationClaim check shows the foreign-account error instead.
        if (useSavedSession) {
            val saved = viewModel.savedSession
            if (saved != null) {
                if (!GenerationClaim.isValid(saved.receipt)) {
                    viewModel.showForeignAccountError()
                } else {
                    viewModel.signIn(login, password, saved)
                }
            }
        } else {
            viewModel.signIn(login, password, null)
        }
        // Both flags are reset on every path, even when nothing was started.
        requestTab.value = false
        session.value = false
    }
}
