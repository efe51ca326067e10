package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.recipe.ui.RecipeScreensKt;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The screen composables that the merged Kotlin content lambdas call with the Composer passed by
 * hand; Kotlin cannot call a composable from there, Java reaches it by its JVM signature.
 */
@SuppressWarnings({"rawtypes"})
public final class ScreenCalls {
    private ScreenCalls() {
    }

    /** Catalog "nothing found" with the reset-filters action. */
    public static void showNoResults(Function0 onReset, Composer composer, int changed) {
        RecipeScreensKt.showNoResults(onReset, composer, changed);
    }

    /** Catalog pagination row. */
    public static void showPager(int page, int pages, Function0 onPrevious, Function0 onNext, Composer composer,
            int changed) {
        RecipeScreensKt.showPager(page, pages, onPrevious, onNext, composer, changed);
    }

    /** Catalog recipe row. */
    public static void showRecipeRow(CatalogRecipe recipe, Function0 onClick, Composer composer, int changed) {
        RecipeScreensKt.showRecipeRow(recipe, onClick, composer, changed);
    }

    /** Catalog filter form. */
    public static void showCatalogFilters(CatalogQuery query, Capabilities capabilities, Function1 onApply,
            Composer composer, int changed) {
        RecipeScreensKt.showCatalogFilters(query, capabilities, onApply, composer, changed);
    }

    /** Pantry product row. */
    public static void PantryItemRow(PantryItem item, Function1 onRemove, Composer composer, int changed) {
        ApplianceScreensKt.PantryItemRow(item, onRemove, composer, changed);
    }

    /** Equipment groups. */
    public static void GroupedApplianceList(Set selected, Function1 onToggle, Composer composer, int changed) {
        ApplianceScreensKt.GroupedApplianceList(selected, onToggle, composer, changed);
    }

    /** Settings summary row that opens the settings sheet. */
    public static void settingsSummaryRow(GeneratorSettings settings, Function0 onClick, Composer composer,
            int changed) {
        ApplianceScreensKt.settingsSummaryRow(settings, onClick, composer, changed);
    }

    /** Ad-choice card of the settings tab. */
    public static void showConfirmDialog(AdChoiceStore store, Function0 onChangeChoice, Composer composer,
            int changed) {
        ConfirmDialogKt.showConfirmDialog(store, onChangeChoice, composer, changed);
    }

    public static void actionItem(Function0 onClick, Composer composer, int changed) {
        RecipeScreenKt.actionItem(onClick, composer, changed);
    }

    /** RecipeUi.IconLabel: an icon followed by a short label. */
    public static void IconLabel(ImageVector icon, String text, Composer composer, int changed) {
        RecipeUi.INSTANCE.IconLabel(icon, text, composer, changed);
    }

    /** The results' account section: sign in, or save and its status. */
    public static void ResultsAccountSection(Capabilities capabilities, boolean isLoggedIn, boolean canSave, CatalogScreenState saveStatus,
            Function0 onSave, Function0 onLogin, Function0 onLoginToSave, Composer composer, int changed) {
        ApplianceScreensKt.ResultsAccountSection(capabilities, isLoggedIn, canSave, saveStatus, onSave, onLogin, onLoginToSave, composer,
                changed);
    }
}
