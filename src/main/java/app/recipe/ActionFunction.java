/*
 * Packs the arguments of one of three composable calls so that a recomposition scope can replay
 * them as a (Composer, Integer) function. Each constructor fixes state and stores its arguments in
 * the shared untyped data, extra and listener fields. invoke reads state to pick the call and
 * casts those fields back to the types that constructor received. Only constructor 0 keeps a
 * changed mask in flags. In the other two, flags is an ordinary argument to the composable.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import app.recipe.ui.RecipeScreensKt;

import java.util.Locale;

public final class ActionFunction implements Function2 {
    /**
     * Set only by the constructors and never changed, so the casts in invoke always match the
     * field types stored with it.
     */
    public final int state;
    public final int flags;
    public final Object data;
    public final Object extra;
    public final Function listener;

    /**
     * Here flags is the caller's changed mask. invoke ORs 1 into it before updateChangedFlags, so
     * a stored 4 is passed as 5.
     */
    public ActionFunction(String data, Function0 extra, Function0 listener, int flags) {
        state = 0;
        this.data = data;
        this.extra = extra;
        this.listener = listener;
        this.flags = flags;
    }

    /**
     * flags is given to CountStepper as its second value argument, not as a changed mask. The
     * trailing mask is accepted but not stored.
     */
    public ActionFunction(String data, int flags, IntRange extra, Function1 listener, int mask) {
        state = 1;
        this.data = data;
        this.flags = flags;
        this.extra = extra;
        this.listener = listener;
    }

    /**
     * mask is accepted but not stored, and flags becomes TechnologyPhaseSection's first argument.
     */
    public ActionFunction(int flags, TechnologyPhase data, Locale extra, Function1 listener,
            int mask) {
        state = 2;
        this.flags = flags;
        this.data = data;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Constructor 0 renders showConfirmDialog, 1 renders CountStepper, and anything else,
        // including 2, renders TechnologyPhaseSection. The casts below depend on the field types set by the
        // matching constructor.
        switch (this.state) {
            case 0: {
                Composer composer = (Composer) first;
                // The Integer argument is unboxed but not used. Each branch passes its own value
                // through updateChangedFlags instead.
                int changecode = ((Integer) second).intValue();
                int flags = this.flags;
                // Only this branch ORs 1 into the stored flags. The other two pass fixed constants
                // to updateChangedFlags.
                RecipeScreensKt.showConfirmDialog((String) this.data,
                        (Function0) this.extra,
                        (Function0) this.listener,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int changecode = ((Integer) second).intValue();
                int flags = this.flags;
                ApplianceScreensKt.CountStepper((String) this.data,
                        flags,
                        (IntRange) this.extra,
                        (Function1) this.listener,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int changecode = ((Integer) second).intValue();
                int flags = this.flags;
                // 65 goes to updateChangedFlags whatever this.flags holds, because this.flags is
                // used only as the first value argument here.
                IngredientFormKt.TechnologyPhaseSection(flags,
                        (TechnologyPhase) this.data,
                        (Locale) this.extra,
                        (Function1) this.listener,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            }
        }
    }
}
