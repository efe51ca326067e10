/*
 * Defers one of two composables until Compose invokes it with a Composer: kind 0 shows a
 * placeholder icon with a Modifier, kind 1 shows one recipe step. The number field has two roles.
 * In kind 0 it is the caller's changed flags, ORed with 1 before updateChangedFlags. In kind 1 it
 * is the number passed to RecipeStepItem, whose flags come from the constant 1.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntBinder implements Function2 {
    public final int kind;
    public final int number;
    public final Object item;

    /**
     * Kind 1 stores the step in item and passes number to RecipeStepItem.
     */
    public IntBinder(int number, RecipeStep item, int changed) {
        kind = 1;
        this.number = number;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        Integer changed = (Integer) changedObject;
        switch (kind) {
            case 0:
                {
                    // Only kind 0 unboxes the second argument, so a null there throws in this
                    // branch alone.
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                    app.recipe.ui.RecipeScreensKt.showPlaceholderIcon((Modifier) item, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ApplianceScreensKt.RecipeStepItem(this.number, (RecipeStep) item, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 0 keeps its changed flags in number; the OR in invoke turns 0 into 1 and 2 into 3.
     */
    public IntBinder(Modifier item, int number) {
        kind = 0;
        this.item = item;
        this.number = number;
    }
}
