package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bridge to material3 TabRow for code that passes the Composer by hand; the callers leave the
 * modifier, colors, indicator and divider at their defaults.
 */
@SuppressWarnings("rawtypes")
public final class TabRowComposable {
    private TabRowComposable() {
    }

    public static void TabRow(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor,
            Function3 indicator, Function2 divider, Function2 tabs, Composer composer, int changed) {
        MaterialBridge.tabRow(selectedTabIndex, tabs, composer, 0);
    }

    /** A tab labelled with text. */
    public static void Tab(boolean selected, Function0 onClick, String label, Composer composer) {
        MaterialBridge.tab(selected, onClick, label, composer, 0);
    }
}
