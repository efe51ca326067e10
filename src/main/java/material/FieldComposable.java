package material;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bridges to material3's text field and dropdown menu, the scroll state and the typography local for
 * code that passes the Composer by hand. The callers' argument lists are the library's without the
 * parameters they never set; those and the ones they pass as placeholders go in as defaults.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FieldComposable {
    private FieldComposable() {
    }

    public static void OutlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 prefix, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, Composer composer, int changed,
            int changed1, int defaults) {
        MaterialBridge.outlinedTextField(value, onValueChange, modifier, label, singleLine, composer, 0);
    }

    public static void DropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, Object properties, Shape shape, long containerColor, float tonalElevation,
            float shadowElevation, Function3 content, Composer composer, int changed, int defaults) {
        MaterialBridge.dropdownMenu(expanded, onDismissRequest, modifier, content, composer, 0);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** material3's LocalTypography, which Kotlin code outside material3 cannot name. */
    public static ProvidableCompositionLocal<Typography> localTypography() {
        return TypographyKt.getLocalTypography();
    }
}
