/*
 * Defers one of two composables that take a single no-argument action until Compose invokes it
 * with a Composer: showNoResults for kind 0, CloseIconButton for any other kind. Both use flags
 * from updateChangedFlags(1).
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenBinder implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * action is the only argument passed besides the composer and flags; the composable calls it,
     * not this class.
     */
    public ScreenBinder(Function0 action, int changed, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        switch (kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    app.recipe.ui.RecipeScreensKt.showNoResults(this.action, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ApplianceScreensKt.CloseIconButton(this.action, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
