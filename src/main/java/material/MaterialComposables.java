package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bridges to material3 composables and defaults for code that passes the Composer by hand. As in
 * ButtonComposable, the callers leave out trailing parameters they never set; those go in as
 * defaults.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaterialComposables {
    private MaterialComposables() {
    }

    /** ButtonDefaults.buttonColors(containerColor). */
    public static ButtonColors buttonColors(long containerColor, Composer composer) {
        return MaterialDefaults.buttonColors(containerColor, composer, 0);
    }

    /** CardDefaults.cardColors(containerColor). */
    public static CardColors cardColors(long containerColor, Composer composer) {
        return MaterialDefaults.cardColors(containerColor, composer, 0);
    }

    /** CardDefaults.outlinedCardBorder() of an enabled card. */
    public static BorderStroke outlinedCardBorder(Composer composer) {
        return CardDefaults.INSTANCE.outlinedCardBorder(true, composer, 0, 1);
    }

    /** The clickable Card(onClick, ...); the interaction source goes in as its default. */
    public static void Card(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors,
            CardElevation elevation, BorderStroke border, Function3 content, Composer composer, int changed,
            int defaults) {
        CardKt.Card(onClick, modifier, enabled, shape, colors, elevation, border, null, content, composer, changed,
                defaults | (1 << 7));
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    public static void Surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed,
            int defaults) {
        MaterialDefaults.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
                content, composer, changed, defaults);
    }

    /**
     * DropdownMenuItem(text, onClick) with the library's other defaults; the callers' flag and two
     * trailing slots are never set and the item stays enabled.
     */
    public static void DropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, boolean flag,
            Function2 leadingIcon, Function2 trailingIcon, Composer composer, int changed) {
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, true, null, null,
                null, composer, changed, (modifier == null ? 1 << 2 : 0) | (1 << 5) | (1 << 6) | (1 << 7) | (1 << 8));
    }

    /**
     * NavigationBarItem(selected, onClick, icon, modifier, label, alwaysShowLabel) of a RowScope;
     * enabled, colors and the interaction source go in as defaults.
     */
    public static void NavigationBarItem(RowScope rowScope, boolean selected, Function0 onClick, Function2 icon,
            Modifier modifier, boolean alwaysShowLabel, Function2 label, Object colors, Composer composer,
            int changed) {
        NavigationBarKt.NavigationBarItem(rowScope, selected, onClick, icon, modifier, true, label, alwaysShowLabel,
                null, null, composer, changed,
                (modifier == null ? 1 << 3 : 0) | (1 << 4) | (1 << 7) | (1 << 8));
    }
}
