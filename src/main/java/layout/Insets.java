package layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

/** The window insets read by composables, for code that passes the Composer by hand. */
public final class Insets {
    private Insets() {
    }

    public static WindowInsets navigationBars(Composer composer) {
        return WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6);
    }
}
