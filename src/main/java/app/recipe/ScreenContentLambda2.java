package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


/**
 * Defers one ResultsAccountSection call with its captured inputs. The three callbacks are passed on in
 * first, second, third order.
 */
public final class ScreenContentLambda2 implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Capabilities appliance;
    public final boolean selected;
    public final boolean enabled;
    public final CatalogScreenState options;

    /**
     * The trailing int is not stored.
     */
    public ScreenContentLambda2(Capabilities applianceItem, boolean z, boolean z4, CatalogScreenState itemOptions, Function0 callback, Function0 callback2, Function0 callback3, int i2) {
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
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags must be a Number, but their value is ignored, and
        // updateChangedFlags(1) is passed instead.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 callback = this.secondAction;
        Function0 callback2 = this.thirdAction;
        ApplianceScreensKt.ResultsAccountSection(this.appliance, this.selected, this.enabled, this.options, this.firstAction, callback, callback2, composer, flags);
        return Unit.INSTANCE;
    }
}
