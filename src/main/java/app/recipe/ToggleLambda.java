/*
 * Reruns one of two composables with a captured value and boolean. Variants 0 and 1 both call
 * UiUtils.ChoiceLifecycleEffect with value cast to Choice. Any other variant calls
 * ApplianceScreensKt.colorSwatches with value cast to ColorSet. The incoming flags are unboxed but
 * not used, and each call passes flags built from 1.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ToggleLambda implements Function2 {
    public final int variant;
    public final boolean active;
    public final Object value;

    /**
     * Only i4 becomes the variant. value is cast only at invoke time, so a value of the wrong type
     * fails there.
     */
    public ToggleLambda(Object obj, boolean z, int i2, int i4) {
        this.variant = i4;
        this.value = obj;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                UiUtils.ChoiceLifecycleEffect((Choice) this.value, this.active, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                UiUtils.ChoiceLifecycleEffect((Choice) this.value, this.active, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ApplianceScreensKt.colorSwatches((ColorSet) this.value, this.active, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
