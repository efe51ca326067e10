package app.recipe;

import java.util.Locale;

/**
 * Captures the arguments for IngredientFormKt.nutrientRow.
 */
public final class StatusFunction implements y3.e_2 {
    public final int position;
    public final Double amount;
    public final Locale locale;
    public final boolean enabled;
    public final int flags;
    public final int count;

    public StatusFunction(int position, Double amount, Locale locale, boolean enabled, int flags,
            int count) {
        this.position = position;
        this.amount = amount;
        this.locale = locale;
        this.enabled = enabled;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        O.p_2 composer = (O.p_2) first;
        int changecode = ((Integer) second).intValue();
        boolean enabled = this.enabled;
        int count = this.count;
        IngredientFormKt.nutrientRow(this.position,
                this.amount,
                this.locale,
                enabled,
                composer,
                O.d_2.S(this.flags | 1),
                count);
        return l3.y_2.a;
    }
}
