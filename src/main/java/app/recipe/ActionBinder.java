package app.recipe;

/**
 * The constructor overload sets kind. primary, secondary and handler hold different types per kind
 * and are cast back in invoke, so they must match kind.
 */
public final class ActionBinder implements y3.Function2 {
    public final int kind;
    public final Object primary;
    public final y3.Function0 action;
    public final Object secondary;
    public final l3.Function handler;

    /**
     * Kind 0 builds a dialog whose title is the primary text. changed is not kept.
     */
    public ActionBinder(String primary, y3.Function0 action, y3.Function0 secondary, y3.Function0 handler, int changed) {
        kind = 0;
        this.primary = primary;
        this.action = action;
        this.secondary = secondary;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0:
                {
                    O.p_2 composer = (O.p_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // Each kind passes its own fixed flags value (49, 385, 513); keep each value
                    // with its call.
                    int flags = O.d_2.S(49);
                    y3.Function0 secondaryAction = (y3.Function0) secondary;
                    y3.Function0 handlerAction = (y3.Function0) this.handler;
                    ApplianceScreensKt.ApplianceDialog((String) this.primary, this.action, secondaryAction, handlerAction, composer, flags);
                    return l3.Unit.INSTANCE;
                }
            case 1:
                {
                    O.p_2 composer = (O.p_2) composerObject;
                    ((Integer) changedObject).getClass();
                    int flags = O.d_2.S(385);
                    y3.Function0 action = this.action;
                    y3.Function1 handlerCallback = (y3.Function1) this.handler;
                    ApplianceScreensKt.ApplianceToggleRow((GeneratorSettings) this.primary, (Capabilities) secondary, action, handlerCallback, composer, flags);
                    return l3.Unit.INSTANCE;
                }
            default:
                {
                    O.p_2 composer = (O.p_2) composerObject;
                    ((Integer) changedObject).getClass();
                    int flags = O.d_2.S(513);
                    AdChoiceStore store = (AdChoiceStore) this.primary;
                    y3.Function0 handlerAction = (y3.Function0) this.handler;
                    ApplianceScreensKt.ApplianceActions(this.action, (y3.Function0) secondary, store, handlerAction, composer, flags);
                    return l3.Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 stores handler as a Function1, unlike the Function0 used by the other kinds.
     */
    public ActionBinder(GeneratorSettings primary, Capabilities secondary, y3.Function0 action, y3.Function1 handler, int changed) {
        kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
        this.handler = handler;
    }

    /**
     * Kind 2 takes action and secondary before primary; changed is not kept.
     */
    public ActionBinder(y3.Function0 action, y3.Function0 secondary, AdChoiceStore primary, y3.Function0 handler, int changed) {
        kind = 2;
        this.action = action;
        this.secondary = secondary;
        this.primary = primary;
        this.handler = handler;
    }
}
