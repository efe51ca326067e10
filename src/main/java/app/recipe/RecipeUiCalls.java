package app.recipe;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * The RecipeUi.kt and IngredientForm.kt composables that return a value, for Kotlin code that
 * passes the Composer by hand (Java reaches them by their JVM signature).
 */
@SuppressWarnings("rawtypes")
public final class RecipeUiCalls {
    private RecipeUiCalls() {
    }

    public static String localizedText(String ru, String kk, Composer composer) {
        return RecipeUiKt.localizedText(ru, kk, composer, 0);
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

    /** A mass row of the technology card; accent defaults to false. */
    public static void massRow(int labelResId, Double value, Locale locale, boolean accent, Composer composer,
            int changed, int defaults) {
        IngredientFormKt.MassRow(labelResId, value, locale, accent, composer, changed, defaults);
    }

    /** A phase of the technology card with its stages and step buttons. */
    public static void phaseSection(int titleResId, TechnologyPhase phase, Locale locale, Function1 onStep, Composer composer,
            int changed) {
        IngredientFormKt.TechnologyPhaseSection(titleResId, phase, locale, onStep, composer, changed);
    }

    /** The technology tab (RecipeTechnologyPanel). */
    public static void technologyPanel(RecipeTechnologyView technology, Function1 onStep, Composer composer,
            int changed) {
        IngredientFormKt.RecipeTechnologyPanel(technology, onStep, composer, changed);
    }

    /** The recipe language and cuisine block of the settings sheet. */
    public static void RecipeSettingsPanel(GeneratorSettings settings, Capabilities capabilities, Function1 onChange,
            Composer composer, int changed) {
        RecipeUiKt.RecipeSettingsPanel(settings, capabilities, onChange, composer, changed);
    }
}
