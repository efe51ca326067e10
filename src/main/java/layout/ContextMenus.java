/*
 * Forwards a context menu popup from code that threads the Composer by hand to foundation's
 * ContextMenuPopup, with the modifier fixed to the empty Modifier.
 */
package layout;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Bridge to foundation's ContextMenuPopup for code that passes the Composer by hand; the modifier stays Modifier. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContextMenus {
    private ContextMenus() {
    }

    public static void ContextMenuPopup(PopupPositionProvider popupPositionProvider, Function0 onDismiss,
            Function1 contextMenuBuilderBlock, Composer composer, int changed) {
        // The trailing 0 sets no default bits, so the library uses each argument as given,
        // Modifier.Companion included.
        ContextMenuUi_androidKt.ContextMenuPopup(popupPositionProvider, onDismiss, Modifier.Companion,
                contextMenuBuilderBlock, composer, changed, 0);
    }
}
