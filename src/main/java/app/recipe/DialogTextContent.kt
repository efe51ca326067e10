package app.recipe

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.UriHandler
import material.ButtonComposable

/**
 * The consent dialog's text slot: a TextButton labelled textButtonThird that opens the privacy
 * address OpenUrlAction picks with kind (0 is the ads SDK's).
 */
class DialogTextContent(private val kind: Int, private val uriHandler: UriHandler) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, p1: Any?): Any? {
        val composer = o as Composer
        if (((p1 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1218730614)
            // The action is rebuilt only when the uri handler changes.
            val changed = composer.changedInstance(uriHandler)
            var remembered = composer.rememberedValue()
            if (changed || remembered == Composer.Empty) {
                remembered = OpenUrlAction(uriHandler, kind)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceGroup()
            ButtonComposable.TextButton(remembered as () -> Unit, null, false, null, null, null, ComposableLambdaCache.textButtonThird, composer, 805306368, 510)
        }
        return Unit
    }
}
