package app.recipe;

/**
 * The constructor sets kind: (number, item, changed) gives the summary (kind 1), and (item,
 * number) gives the placeholder (kind 0).
 */
public final class IntBinder implements y3.Function2 {
    public final int kind;
    public final int number;
    public final Object item;

    public IntBinder(int number, SummaryEntry item, int changed) {
        kind = 1;
        this.number = number;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        O.p_2 composer = (O.p_2) composerObject;
        Integer changed = (Integer) changedObject;
        switch (kind) {
            case 0:
                {
                    // Kind 0 uses number as its changed flags, ORed with 1. Both kinds throw
                    // NullPointerException when changedObject is null.
                    changed.intValue();
                    int flags = O.d_2.S(this.number | 1);
                    app.recipe.ui.RecipeScreensKt.showPlaceholderIcon((a0.PlaceholderContent) item, composer, flags);
                    return l3.Unit.INSTANCE;
                }
            default:
                {
                    changed.getClass();
                    int flags = O.d_2.S(1);
                    ApplianceScreensKt.ApplianceSummary(this.number, (SummaryEntry) item, composer, flags);
                    return l3.Unit.INSTANCE;
                }
        }
    }

    public IntBinder(a0.PlaceholderContent item, int number) {
        kind = 0;
        this.item = item;
        this.number = number;
    }
}
