package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds five texts and two callbacks for showNutritionRow, passed in constructor order. changed is
 * dropped and the flags are always S(1).
 */
public final class ConfirmBinder implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final Function1 firstAction;
    public final Function1 secondAction;

    public ConfirmBinder(String firstText, String secondText, String thirdText, String fourthText, String fifthText, Function1 firstAction, Function1 secondAction, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 firstAction = this.firstAction;
        Function1 secondAction = this.secondAction;
        app.recipe.ui.RecipeScreensKt.showNutritionRow(firstText, secondText, thirdText, fourthText, fifthText, firstAction, secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
