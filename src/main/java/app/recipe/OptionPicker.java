package app.recipe;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** Bridge for hand-passed-Composer code: the source-state picker is IngredientSourceEditor (IngredientForm.kt). */
public final class OptionPicker {
    private OptionPicker() {
    }

    public static void show(IngredientSourceState value, Function1 onChange, Composer composer, int changed) {
        IngredientFormKt.IngredientSourceEditor(value, onChange, composer, changed & 0x7e);
    }
}
