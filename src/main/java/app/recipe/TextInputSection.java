package app.recipe;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** The settings sheet's category field for code that passes the Composer by hand: IngredientForm's CategoryPicker. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TextInputSection {
    private TextInputSection() {
    }

    public static void render(String selected, Function1 onChange, Composer composer, int changed) {
        IngredientFormKt.CategoryPicker(selected, onChange, composer, changed);
    }
}
