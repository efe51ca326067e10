package app.recipe;

import core.UnitValue;
import functions.Callback;
import functions.SuspendBlock;
import runtime.ComposerUpdater;
import runtime.UiComposer;

/**
 * Defers one ApplianceListItem call with its captured inputs. The three callbacks are passed on in
 * first, second, third order.
 */
public final class ScreenContentLambda2 implements SuspendBlock {
    public final Callback firstAction;
    public final Callback secondAction;
    public final Callback thirdAction;
    public final ApplianceItem appliance;
    public final boolean selected;
    public final boolean enabled;
    public final ItemOptions options;

    /**
     * The trailing int is not stored.
     */
    public ScreenContentLambda2(ApplianceItem applianceItem, boolean z, boolean z4, ItemOptions itemOptions, Callback callback, Callback callback2, Callback callback3, int i2) {
        this.appliance = applianceItem;
        this.selected = z;
        this.enabled = z4;
        this.options = itemOptions;
        this.firstAction = callback;
        this.secondAction = callback2;
        this.thirdAction = callback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // The incoming flags must be a Number, but their value is ignored, and
        // updateChangedFlags(1) is passed instead.
        int flags = ComposerUpdater.updateChangedFlags(1);
        Callback callback = this.secondAction;
        Callback callback2 = this.thirdAction;
        ApplianceScreensKt.ApplianceListItem(this.appliance, this.selected, this.enabled, this.options, this.firstAction, callback, callback2, composer, flags);
        return UnitValue.instance;
    }
}
