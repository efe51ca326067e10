package app.recipe;

/**
 * Passes all eight stored values to showRecipeScreen in constructor order. Several share a type,
 * so swapping them still compiles.
 */
public final class ScreenLauncher implements y3.Function2 {
    public final ScreenModel model;
    public final CatalogQuery query;
    public final Capabilities capabilities;
    public final y.u_2 listState;
    public final y3.Function1 firstCallback;
    public final y3.Function1 secondCallback;
    public final y3.Function0 action;
    public final y3.Function1 thirdCallback;

    public ScreenLauncher(ScreenModel model, CatalogQuery query, Capabilities capabilities, y.u_2 listState, y3.Function1 firstCallback, y3.Function1 secondCallback, y3.Function0 action, y3.Function1 thirdCallback, int changed) {
        this.model = model;
        this.query = query;
        this.capabilities = capabilities;
        this.listState = listState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.action = action;
        this.thirdCallback = thirdCallback;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        O.p_2 composer = (O.p_2) composerObject;
        ((Integer) changedObject).getClass();
        // The flags value is fixed at 65; the constructor's changed argument is not kept.
        int flags = O.d_2.S(65);
        y3.Function0 action = this.action;
        y3.Function1 thirdCallback = this.thirdCallback;
        app.recipe.ui.RecipeScreensKt.showRecipeScreen(model, query, capabilities, listState, firstCallback, secondCallback, action, thirdCallback, composer, flags);
        return l3.Unit.INSTANCE;
    }
}
