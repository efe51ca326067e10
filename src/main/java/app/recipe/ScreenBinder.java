package app.recipe;

/**
 * Kind 0 shows the add-ingredient button and every other kind the appliance icon button, both with
 * action. The constructor's changed argument is not kept.
 */
public final class ScreenBinder implements y3.Function2 {
    public final int kind;
    public final y3.Function0 action;

    public ScreenBinder(y3.Function0 action, int changed, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        O.p_2 composer = (O.p_2) composerObject;
        ((Integer) changedObject).getClass();
        // The getClass call above throws NullPointerException when changedObject is null.
        switch (kind) {
            case 0:
                {
                    int flags = O.d_2.S(1);
                    app.recipe.ui.RecipeScreensKt.showAddIngredientButton(this.action, composer, flags);
                    return l3.Unit.INSTANCE;
                }
            default:
                {
                    int flags = O.d_2.S(1);
                    ApplianceScreensKt.ApplianceIconButton(this.action, composer, flags);
                    return l3.Unit.INSTANCE;
                }
        }
    }
}
