package app.recipe;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

/**
 * The settings sheet's pickers for code that passes the Composer by hand: optionPicker is
 * ApplianceScreensKt.OptionChips (option chips), countPicker is ApplianceScreensKt.CountStepper.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SettingControls {
    private SettingControls() {
    }

    public static void optionPicker(String label, List options, String selected, Object optionLabel, Function1 onChange,
            Composer composer, int changed, int defaults) {
        ApplianceScreensKt.OptionChips(label, options, selected, (Function3) optionLabel, onChange, composer, changed,
                defaults);
    }

    public static void countPicker(String label, int value, IntRange range, Function1 onChange, Composer composer,
            int changed) {
        ApplianceScreensKt.CountStepper(label, value, range, onChange, composer, changed);
    }
}
