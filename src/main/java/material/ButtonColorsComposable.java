package material;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ColorScheme;

/** ButtonDefaults' outlined-button colors for a color scheme, which Kotlin code outside material3 cannot reach. */
public final class ButtonColorsComposable {
    private ButtonColorsComposable() {
    }

    /** The outlined button's colors for a color scheme (what outlinedButtonColors() reads from the theme). */
    public static ButtonColors defaultOutlinedButtonColors(ColorScheme colorScheme) {
        return ButtonDefaults.INSTANCE.getDefaultOutlinedButtonColors$material3_release(colorScheme);
    }
}
