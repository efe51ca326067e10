package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

/**
 * Bridge to material3 Text for code that passes the Composer by hand. The callers' argument list is
 * the library's without fontStyle, textDecoration and onTextLayout; their changed and default bits
 * count the library's positions, so those three go in as defaults.
 */
public final class TextComposable {
    private TextComposable() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        ComposeBridge.text(text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, null,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed,
                changed1, defaults | (1 << 4) | (1 << 8) | (1 << 15));
    }
}
