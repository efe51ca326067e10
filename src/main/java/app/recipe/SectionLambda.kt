package app.recipe

import androidx.compose.runtime.Composer

/**
 * The results list's account section (LazyStageListContent): shown to guests, and to signed-in
 * users while there is a result to save or a save under way.
 */
class SectionLambda(
    val capabilities: Capabilities,
    val isLoggedIn: Boolean,
    val canSave: Boolean,
    val saveStatus: CatalogScreenState,
    val onSave: () -> Unit,
    val onLogin: () -> Unit,
    val onLoginToSave: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val p1 = composer as Composer
        if (((changed as Number).toInt() and 0x11) == 16 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            ScreenCalls.ResultsAccountSection(capabilities, isLoggedIn, canSave, saveStatus, onSave, onLogin, onLoginToSave, p1, 0)
        }
        return Unit
    }
}
