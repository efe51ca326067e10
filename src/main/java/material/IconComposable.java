package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Bridge to material3 Icon(ImageVector) for code that passes the Composer by hand; tint is a raw Color. */
public final class IconComposable {
    private IconComposable() {
    }

    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        ComposeBridge.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
