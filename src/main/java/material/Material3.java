/*
 * Forwards calls from code that hands over the Composer itself to material3 composables, either
 * directly into the library's generated Kt functions or through ComposeBridge. Each parameter the
 * callers leave out is filled with null, true or false, and its bit is set in the library's
 * default mask so the library uses its own default instead. Where callers give no default mask,
 * one is built from which arguments are null, 0L or 0f. Changed words are cut down to the low
 * bits, and a 0 fills any extra changed word the library expects but the callers do not pass.
 */
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bridges to the other material3 composables that code passing the Composer by hand calls. Where
 * the callers' argument list leaves out trailing parameters, those go in as defaults; the changed
 * and default bits the callers pass count the library's positions. Where the callers pass no
 * default mask (the minifier folded it), an argument given as null, false or 0 stands for the
 * library's default.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Material3 {
    private Material3() {
    }

    // The 0 after changed fills the extra changed slot that ComposeBridge.alertDialog takes and
    // the callers never supply; defaults goes through untouched.
    public static void AlertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation,
            DialogProperties properties, Composer composer, int changed, int defaults) {
        ComposeBridge.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
                composer, changed, 0, defaults);
    }

    /** Card(onClick, ...): the callers leave out interactionSource. */
    public static void Card(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors,
            CardElevation elevation, BorderStroke border, Function3 content, Composer composer, int changed,
            int defaults) {
        // Bit 7 is interactionSource's position (onClick 0, modifier 1, enabled 2, shape 3, colors
        // 4, elevation 5, border 6), so the null is replaced by the library's own source; e.g. a
        // caller mask of 2 becomes 130.
        CardKt.Card(onClick, modifier, enabled, shape, colors, elevation, border, null, content, composer, changed,
                defaults | (1 << 7));
    }

    /** CardDefaults.cardColors(containerColor, contentColor). */
    public static CardColors cardColors(long containerColor, long contentColor, Composer composer, int changed,
            int defaults) {
        // The two 0L values stand in the disabled container and content colors, positions 2 and 3,
        // whose bits make the library ignore them; a caller mask of 0 becomes 12.
        return ComposeBridge.cardColors(containerColor, contentColor, 0L, 0L, composer, changed,
                defaults | (1 << 2) | (1 << 3));
    }

    /** CardDefaults.outlinedCardBorder(). */
    public static BorderStroke outlinedCardBorder(Composer composer) {
        // Default bit 0 marks enabled as defaulted, so the true passed here is replaced by the
        // library's value.
        return CardDefaults.INSTANCE.outlinedCardBorder(true, composer, 0, 1);
    }

    /** DropdownMenu: the callers leave out border; offset is a raw DpOffset. */
    public static void DropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor,
            float tonalElevation, float shadowElevation, Function3 content, Composer composer, int changed,
            int defaults) {
        // Border sits at position 10 after shadowElevation, so setting bit 10 (1024) lets the null
        // become the library's border; the 0 after changed fills the extra changed slot.
        ComposeBridge.dropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
                containerColor, tonalElevation, shadowElevation, null, content, composer, changed, 0,
                defaults | (1 << 10));
    }

    /** DropdownMenuItem(text, onClick, modifier); the rest stay the library's defaults. */
    public static void DropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, boolean enabled,
            Object leadingIcon, Object trailingIcon, Composer composer, int changed) {
        // The caller's enabled, leadingIcon and trailingIcon are not forwarded: positions 3 to 8
        // all take library defaults, and modifier is defaulted only when null. The changed word is
        // cut to its low seven bits. For example, a null modifier gives 4+8+16+32+64+128+256 =
        // 508, a real one 504.
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, null, null, true, null, null, null, composer,
                changed & 0x7f, (modifier == null ? 1 << 2 : 0) | (1 << 3) | (1 << 4) | (1 << 5) | (1 << 6)
                        | (1 << 7) | (1 << 8));
    }

    // Callers pass no mask, so zero values mean use the default: null modifier is bit 0, 0L
    // container and content colors bits 1 and 2, 0f elevation bit 3, null insets bit 4. With all
    // of them unset the mask is 31, and a deliberate 0L color or 0f elevation cannot get through.
    public static void NavigationBar(Modifier modifier, long containerColor, long contentColor, float tonalElevation,
            WindowInsets windowInsets, Function3 content, Composer composer, int changed) {
        ComposeBridge.navigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content,
                composer, changed, (modifier == null ? 1 : 0) | (containerColor == 0L ? 1 << 1 : 0)
                        | (contentColor == 0L ? 1 << 2 : 0) | (tonalElevation == 0f ? 1 << 3 : 0)
                        | (windowInsets == null ? 1 << 4 : 0));
    }

    /** NavigationBarItem(selected, onClick, icon, modifier, label); enabled, alwaysShowLabel, colors stay defaults. */
    public static void NavigationBarItem(RowScope rowScope, boolean selected, Function0 onClick, Function2 icon,
            Modifier modifier, boolean enabled, Function2 label, Object colors, Composer composer, int changed) {
        // Enabled, alwaysShowLabel, colors and interactionSource (bits 4, 6, 7, 8) always take
        // library defaults, so the caller's enabled and colors are not used. Modifier and label
        // are defaulted only when null. A real modifier with a null label gives 16+32+64+128+256 =
        // 496. The changed word keeps its low 22 bits.
        NavigationBarKt.NavigationBarItem(rowScope, selected, onClick, icon, modifier, true, label, true, null, null,
                composer, changed & 0x3fffff, (modifier == null ? 1 << 3 : 0) | (1 << 4)
                        | (label == null ? 1 << 5 : 0) | (1 << 6) | (1 << 7) | (1 << 8));
    }

    public static void Surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed,
            int defaults) {
        // Forwards every argument and both masks unchanged.
        ComposeBridge.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content,
                composer, changed, defaults);
    }

    public static void TabRow(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor,
            Function3 indicator, Function2 divider, Function2 tabs, Composer composer, int changed) {
        // selectedTabIndex is position 0 and always given, so the computed bits start at 1. For
        // example, only a null indicator gives 16.
        ComposeBridge.tabRow(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs,
                composer, changed, (modifier == null ? 1 << 1 : 0) | (containerColor == 0L ? 1 << 2 : 0)
                        | (contentColor == 0L ? 1 << 3 : 0) | (indicator == null ? 1 << 4 : 0)
                        | (divider == null ? 1 << 5 : 0));
    }

    /** Tab(selected, onClick, text = { Text(label) }); the rest stay the library's defaults. */
    public static void Tab(boolean selected, Function0 onClick, String label, Composer composer) {
        // A changed word of 0 tells the runtime nothing about the arguments, so it compares each
        // one itself.
        ComposeBridge.tab(selected, onClick, label, composer, 0);
    }

    /** The indeterminate CircularProgressIndicator; strokeWidth in dp, strokeCap as StrokeCap's value. */
    public static void CircularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, Composer composer, int changed, int defaults) {
        // Forwards unchanged; the caller's defaults mask decides which of the given values count.
        ComposeBridge.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed,
                defaults);
    }

    /** Switch(checked, onCheckedChange, modifier); thumbContent, enabled, colors stay defaults. */
    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            Object colors, Composer composer, int changed) {
        // thumbContent, enabled, colors and interactionSource (bits 3 to 6) are always defaulted,
        // so the caller's enabled and colors go unused. A null modifier adds bit 2, giving 124 in
        // all. The changed word keeps its low ten bits.
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, true, null, null, composer, changed & 0x3ff,
                (modifier == null ? 1 << 2 : 0) | (1 << 3) | (1 << 4) | (1 << 5) | (1 << 6));
    }

    /** FilterChip(selected, onClick, label, modifier); the rest stay defaults. */
    public static void FilterChip(boolean selected, Function0 onClick, Function2 label, Modifier modifier,
            boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, Object colors,
            Composer composer, int changed) {
        // The icons and shape are defaulted only when null, while enabled, colors, elevation,
        // border and interactionSource (bits 4 and 8 to 11) always are. With every optional
        // argument null the mask is 4088. The 0 fills the second changed word.
        ChipKt.FilterChip(selected, onClick, label, modifier, true, leadingIcon, trailingIcon, shape, null, null, null,
                null, composer, changed & 0x3ff, 0, (modifier == null ? 1 << 3 : 0) | (1 << 4)
                        | (leadingIcon == null ? 1 << 5 : 0) | (trailingIcon == null ? 1 << 6 : 0)
                        | (shape == null ? 1 << 7 : 0) | (1 << 8) | (1 << 9) | (1 << 10) | (1 << 11));
    }

    /**
     * OutlinedTextField(String, ...): the callers leave out readOnly, suffix, supportingText and
     * colors (and the third changed word).
     */
    public static void OutlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, Composer composer, int changed,
            int changed1, int defaults) {
        // Bits 4, 11, 12 and 22 are the positions of readOnly, suffix, supportingText and colors,
        // which go in as false or null and are then defaulted. A caller mask of 0 becomes
        // 16+2048+4096+4194304 = 4200464. The 0 fills the third changed word.
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, textStyle, label,
                placeholder, leadingIcon, trailingIcon, prefix, null, null, isError, visualTransformation,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, null,
                composer, changed, changed1, 0, defaults | (1 << 4) | (1 << 11) | (1 << 12) | (1 << 22));
    }
}
