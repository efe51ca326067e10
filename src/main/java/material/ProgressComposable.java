package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Bridge to material3's indeterminate CircularProgressIndicator for code that passes the Composer by hand. */
public final class ProgressComposable {
    private ProgressComposable() {
    }

    public static void CircularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, Composer composer, int changed, int defaults) {
        ProgressBridge.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, defaults,
                composer, 0);
    }
}
