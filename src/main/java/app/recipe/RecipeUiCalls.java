package app.recipe;

import androidx.compose.runtime.Composer;

/**
 * The RecipeUi.kt and IngredientForm.kt composables that return a value, for Kotlin code that
 * passes the Composer by hand (Java reaches them by their JVM signature).
 */
public final class RecipeUiCalls {
    private RecipeUiCalls() {
    }

    public static String rememberLocalizedValue(String value, Composer composer) {
        return RecipeUiKt.rememberLocalizedValue(value, composer, 0);
    }

    public static String formatIngredientAmount(String amount, String unit, Composer composer) {
        return RecipeUiKt.formatIngredientAmount(amount, unit, composer, 0);
    }

    public static String stateLabel(String value, Composer composer) {
        return IngredientFormKt.stateLabel(value, composer, 0);
    }
}
