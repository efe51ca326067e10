package app.recipe;

/**
 * Every kind passes recipe unchanged to callback, once per invoke.
 */
public final class ValueDispatcher implements y3.Function0 {
    public final int kind;
    public final y3.Function1 callback;
    public final Recipe recipe;

    public ValueDispatcher(y3.Function1 callback, Recipe recipe, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.recipe = recipe;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    callback.invoke(recipe);
                    return l3.Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(recipe);
                    return l3.Unit.INSTANCE;
                }
        }
    }
}
