package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument for GenerationResults so the composable can be re-invoked later with
 * the same values. The mask constructor argument is dropped.
 */
public final class BulkActionFunction implements Function2 {
    public final RecipeResult owner;
    public final Capabilities config;
    public final boolean enabled;
    public final boolean visible;
    public final CatalogScreenState model;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onConfirm;

    public BulkActionFunction(RecipeResult owner, Capabilities config, boolean enabled,
            boolean visible, CatalogScreenState model, Function1 onChange,
            Function0 onClick, Function1 onSelect, Function0 onRetry,
            Function0 onCancel, Function0 onConfirm, int mask) {
        this.owner = owner;
        this.config = config;
        this.enabled = enabled;
        this.visible = visible;
        this.model = model;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The Integer argument is unboxed but ignored. The same constant goes to updateChangedFlags on every
        // call.
        int changecode = ((Integer) second).intValue();
        Function0 onCancel = this.onCancel;
        Function0 onConfirm = this.onConfirm;
        ApplianceScreensKt.GenerationResults(this.owner,
                this.config,
                this.enabled,
                this.visible,
                this.model,
                this.onChange,
                this.onClick,
                this.onSelect,
                this.onRetry,
                onCancel,
                onConfirm,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(196609), 0);
        return Unit.INSTANCE;
    }
}
