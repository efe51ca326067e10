package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Locale;

/**
 * Captures the arguments for IngredientFormKt.NutrientRow.
 */
public final class StatusFunction implements Function2 {
    public final int position;
    public final Double amount;
    public final Locale locale;
    public final boolean enabled;
    public final int flags;
    public final int count;

    public StatusFunction(int position, Double amount, Locale locale, boolean enabled, int flags,
            int count) {
        this.position = position;
        this.amount = amount;
        this.locale = locale;
        this.enabled = enabled;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changecode = ((Integer) second).intValue();
        boolean enabled = this.enabled;
        int count = this.count;
        IngredientFormKt.NutrientRow(this.position,
                this.amount,
                this.locale,
                enabled,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                count);
        return Unit.INSTANCE;
    }
}
