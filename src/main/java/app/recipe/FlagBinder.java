/*
 * Captures a RecipeViewModel together with changed and defaults values so that Compose can rerun
 * RecipeApp later with the Composer it passes to invoke. The stored kind only picks a branch in
 * invoke.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All four kinds render RecipeApp the same way. Flags come from changed | 1, so changed 0
 * gives S(1) and 2 gives S(3); defaults is passed as is.
 */
public final class FlagBinder implements Function2 {
    public final int kind;
    public final RecipeViewModel viewModel;
    /**
     * changed is the caller's flag word; invoke never passes it to RecipeApp without first ORing
     * in bit 0.
     */
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are both int, so swapping them at a call site still compiles but
     * changes the flags RecipeApp sees.
     */
    public FlagBinder(RecipeViewModel viewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ApplianceScreensKt.RecipeApp(viewModel, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ApplianceScreensKt.RecipeApp(viewModel, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ApplianceScreensKt.RecipeApp(viewModel, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ApplianceScreensKt.RecipeApp(viewModel, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
