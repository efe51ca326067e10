package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons built on first use and kept, as the material icon files keep theirs. */
public final class IconHolder {
    /** Icons.Filled.Login, which material-icons-core does not hold. */
    public static ImageVector loginIcon;

    /** Icons.Filled.Tune, Schedule, People and Speed, which material-icons-core does not hold either. */
    public static ImageVector tuneIcon;
    public static ImageVector scheduleIcon;
    public static ImageVector peopleIcon;
    public static ImageVector speedIcon;

    private IconHolder() {
    }
}
