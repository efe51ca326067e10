package material;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;

/** ButtonDefaults' colors for code that passes the Composer by hand; colors are raw values. */
public final class ButtonColorsComposable {
    private ButtonColorsComposable() {
    }

    public static ButtonColors buttonColors(long containerColor, Composer composer) {
        return MaterialBridge.buttonColors(containerColor, composer, 0);
    }

    /** The outlined button's colors for a color scheme (what outlinedButtonColors() reads from the theme). */
    public static ButtonColors defaultOutlinedButtonColors(ColorScheme colorScheme) {
        return ButtonDefaults.INSTANCE.getDefaultOutlinedButtonColors$material3_release(colorScheme);
    }
}
