/*
 * Defers one of two composables until Compose invokes it with a Composer: showPager with two
 * numbers and two actions, or RecipeDetail with a Recipe and a CatalogRecipe. Each constructor
 * fixes kind and fills the shared int and Object fields in its own roles, and invoke casts the
 * Object fields back. For kind 1, firstNumber is ORed with 1 before updateChangedFlags, so 0
 * becomes 1 and 4 becomes 5.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarBinder implements Function2 {
    public final int kind;
    public final int firstNumber;
    public final int secondNumber;
    /**
     * These are Object because kind 0 stores Function0 actions in them and kind 1 stores a Recipe
     * and a CatalogRecipe.
     */
    public final Object firstItem;
    public final Object secondItem;

    /**
     * changed is not stored, and the stepper's flags always come from RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ToolbarBinder(int firstNumber, int secondNumber, Function0 firstItem, Function0 secondItem, int changed) {
        kind = 0;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    Function0 firstAction = (Function0) this.firstItem;
                    Function0 secondAction = (Function0) this.secondItem;
                    // The two numbers and then the two actions go to showPager in the order the
                    // constructor received them.
                    app.recipe.ui.RecipeScreensKt.showPager(this.firstNumber, secondNumber, firstAction, secondAction, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1);
                    ApplianceScreensKt.RecipeDetail((Recipe) this.firstItem, (CatalogRecipe) this.secondItem, composer, flags, secondNumber);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 stores firstNumber as the changed flags and secondNumber as the extra last argument
     * of RecipeDetail.
     */
    public ToolbarBinder(Recipe firstItem, CatalogRecipe secondItem, int firstNumber, int secondNumber) {
        kind = 1;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }
}
