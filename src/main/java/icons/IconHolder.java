package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons built on first use and kept, as the material icon files keep theirs. */
public final class IconHolder {
    /** Icons.Filled.Login, which material-icons-core does not hold. */
    public static ImageVector loginIcon;

    private IconHolder() {
    }
}
