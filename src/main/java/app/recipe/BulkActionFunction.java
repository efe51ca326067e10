package app.recipe;

/**
 * Captures every argument for ApplianceCardFrame so the composable can be re-invoked later with
 * the same values. The mask constructor argument is dropped.
 */
public final class BulkActionFunction implements y3.e_2 {
    public final RecipeResult owner;
    public final Capabilities config;
    public final boolean enabled;
    public final boolean visible;
    public final UpdateStatus model;
    public final y3.c_2 onChange;
    public final y3.a_2 onClick;
    public final y3.c_2 onSelect;
    public final y3.a_2 onRetry;
    public final y3.a_2 onCancel;
    public final y3.a_2 onConfirm;

    public BulkActionFunction(RecipeResult owner, Capabilities config, boolean enabled,
            boolean visible, UpdateStatus model, y3.c_2 onChange,
            y3.a_2 onClick, y3.c_2 onSelect, y3.a_2 onRetry,
            y3.a_2 onCancel, y3.a_2 onConfirm, int mask) {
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
        O.p_2 composer = (O.p_2) first;
        // The Integer argument is unboxed but ignored. The same constant goes to O.d_2.S on every
        // call.
        int changecode = ((Integer) second).intValue();
        y3.a_2 onCancel = this.onCancel;
        y3.a_2 onConfirm = this.onConfirm;
        ApplianceScreensKt.ApplianceCardFrame(this.owner,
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
                O.d_2.S(196609));
        return l3.y_2.a;
    }
}
