/*
 * Forwards material3 Button, OutlinedButton, TextButton and IconButton calls, plus two color
 * helpers, from code that threads the Composer by hand. Each button wrapper sends null for the
 * trailing slots and ORs their positions into the caller's default mask, so the library fills
 * them; changed passes through untouched.
 */
package material;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.BorderStroke;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bridges to the material3 buttons for code that passes the Composer by hand. The callers leave out
 * the trailing parameters they never set; those go in as defaults, and the changed and default bits
 * the callers pass count the library's positions.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ButtonComposable {
    private ButtonComposable() {
    }

    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, Object contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        // contentPadding and interactionSource sit at library positions 7 and 8, so both go in as
        // null with those bits set; a caller mask of 0b1110 (modifier, enabled, shape) becomes 14
        // + 128 + 256 = 398.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, null, null, content, composer,
                changed, defaults | (1 << 7) | (1 << 8));
    }

    public static void OutlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, Function3 content, Composer composer,
            int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, null, null, content,
                composer, changed, defaults | (1 << 7) | (1 << 8));
    }

    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, Function3 content, Composer composer, int changed,
            int defaults) {
        // border, contentPadding and interactionSource at positions 6 to 8 all go in as null with
        // their default bits.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer,
                changed, defaults | (1 << 6) | (1 << 7) | (1 << 8));
    }

    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            Function2 content, Composer composer, int changed, int defaults) {
        // IconButton's interactionSource is position 4, after colors, hence the single bit 4.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, content, composer, changed,
                defaults | (1 << 4));
    }

    /** ButtonDefaults.buttonColors(containerColor = containerColor). */
    public static ButtonColors buttonColors(long containerColor, Composer composer) {
        // Mask 0b1110 defaults the three later colors to unspecifiedColor in ComposeBridge, so
        // only containerColor comes from the caller and the 0L values are not read.
        return ComposeBridge.buttonColors(containerColor, 0L, 0L, 0L, composer, 0, 0b1110);
    }

    /** The outlined button's colors for a color scheme (what outlinedButtonColors() reads from the theme). */
    public static ButtonColors defaultOutlinedButtonColors(ColorScheme colorScheme) {
        // Takes the color scheme as an argument instead of reading the theme, so no Composer is
        // passed.
        return ButtonDefaults.INSTANCE.getDefaultOutlinedButtonColors$material3_release(colorScheme);
    }
}
