/*
 * Replays one MassRow call as a (Composer, Integer) function using captured values. The stored
 * changed mask gets bit 1 set, and defaults is passed through unchanged.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Locale;

/**
 * Captures the arguments for IngredientFormKt.MassRow.
 */
public final class StatusFunction implements Function2 {
    public final int labelResId;
    public final Double mass;
    public final Locale locale;
    public final boolean accent;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are Compose's changed and defaults masks from the first call. They are
     * kept so a replay can pass them back.
     */
    public StatusFunction(int labelResId, Double mass, Locale locale, boolean accent, int changed,
            int defaults) {
        this.labelResId = labelResId;
        this.mass = mass;
        this.locale = locale;
        this.accent = accent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Unused. The flags come only from the captured changed field.
        int changecode = ((Integer) second).intValue();
        boolean accent = this.accent;
        int defaults = this.defaults;
        IngredientFormKt.MassRow(this.labelResId,
                this.mass,
                this.locale,
                accent,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                defaults);
        return Unit.INSTANCE;
    }
}
