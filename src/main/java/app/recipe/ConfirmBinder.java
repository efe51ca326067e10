/*
 * Defers a call to showNutritionRow until Compose invokes it with a Composer. It passes the label,
 * unit, min, max and error texts and the two change callbacks given at construction, with flags
 * from updateChangedFlags(1).
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmBinder implements Function2 {
    public final String label;
    public final String unit;
    public final String min;
    public final String max;
    public final String error;
    public final Function1 onMin;
    public final Function1 onMax;

    /**
     * onMin and onMax keep their order into showNutritionRow; both are Function1, so swapping them
     * at a call site still compiles.
     */
    public ConfirmBinder(String label, String unit, String min, String max, String error, Function1 onMin, Function1 onMax, int changed) {
        this.label = label;
        this.unit = unit;
        this.min = min;
        this.max = max;
        this.error = error;
        this.onMin = onMin;
        this.onMax = onMax;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 onMin = this.onMin;
        Function1 onMax = this.onMax;
        app.recipe.ui.RecipeScreensKt.showNutritionRow(label, unit, min, max, error, onMin, onMax, composer, flags);
        return Unit.INSTANCE;
    }
}
