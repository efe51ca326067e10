package app.recipe;

import app.recipe.ui.RecipeScreensKt;

import java.util.Locale;

/**
 * Holds the arguments for one of three composable calls, chosen by which constructor ran and
 * recorded in state. The trailing mask parameters are never stored.
 */
public final class ActionFunction implements y3.e_2 {
    public final int state;
    public final int flags;
    public final Object data;
    public final Object extra;
    public final l3.e_2 listener;

    public ActionFunction(String data, y3.a_2 extra, y3.a_2 listener, int flags) {
        state = 0;
        this.data = data;
        this.extra = extra;
        this.listener = listener;
        this.flags = flags;
    }

    public ActionFunction(String data, int flags, E3.i extra, y3.c_2 listener, int mask) {
        state = 1;
        this.data = data;
        this.flags = flags;
        this.extra = extra;
        this.listener = listener;
    }

    public ActionFunction(int flags, TechnologyPhase data, Locale extra, y3.c_2 listener,
            int mask) {
        state = 2;
        this.flags = flags;
        this.data = data;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Constructor 0 renders showConfirmDialog, 1 renders ApplianceCount, and anything else,
        // including 2, renders evidenceList. The casts below depend on the field types set by the
        // matching constructor.
        switch (this.state) {
            case 0: {
                O.p_2 composer = (O.p_2) first;
                // The Integer argument is unboxed but not used. Each branch passes its own value
                // through O.d_2.S instead.
                int changecode = ((Integer) second).intValue();
                int flags = this.flags;
                // Only this branch ORs 1 into the stored flags. The other two pass fixed constants
                // to O.d_2.S.
                RecipeScreensKt.showConfirmDialog((String) this.data,
                        (y3.a_2) this.extra,
                        (y3.a_2) this.listener,
                        composer,
                        O.d_2.S(flags | 1));
                return l3.y_2.a;
            }
            case 1: {
                O.p_2 composer = (O.p_2) first;
                int changecode = ((Integer) second).intValue();
                int flags = this.flags;
                ApplianceScreensKt.ApplianceCount((String) this.data,
                        flags,
                        (E3.i) this.extra,
                        (y3.c_2) this.listener,
                        composer,
                        O.d_2.S(1));
                return l3.y_2.a;
            }
            default: {
                O.p_2 composer = (O.p_2) first;
                int changecode = ((Integer) second).intValue();
                int flags = this.flags;
                IngredientFormKt.evidenceList(flags,
                        (TechnologyPhase) this.data,
                        (Locale) this.extra,
                        (y3.c_2) this.listener,
                        composer,
                        O.d_2.S(65));
                return l3.y_2.a;
            }
        }
    }
}
