package app.recipe;

import core.UnitValue;
import functions.SuspendBlock;
import runtime.ComposerUpdater;
import runtime.UiComposer;

/**
 * Variants 0 and 1 make the same ResumeEffect call with a Choice. Any other variant treats value
 * as a ColorSet.
 */
public final class ToggleLambda implements SuspendBlock {
    public final int variant;
    public final boolean active;
    public final Object value;

    /**
     * i2 is ignored and i4 picks the variant. The runtime type of value must match the variant, or
     * the cast in invoke throws.
     */
    public ToggleLambda(Object obj, boolean z, int i2, int i4) {
        this.variant = i4;
        this.value = obj;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        switch (i2) {
            case 0:
                UiUtils.ChoiceLifecycleEffect((Choice) this.value, this.active, composer, ComposerUpdater.updateChangedFlags(1));
                return UnitValue.instance;
            case 1:
                UiUtils.ChoiceLifecycleEffect((Choice) this.value, this.active, composer, ComposerUpdater.updateChangedFlags(1));
                return UnitValue.instance;
            default:
                ApplianceScreensKt.colorSwatches((ColorSet) this.value, this.active, composer, ComposerUpdater.updateChangedFlags(1));
                return UnitValue.instance;
        }
    }
}
