package app.recipe;

/**
 * Holds five texts and two callbacks for showNutritionRow, passed in constructor order. changed is
 * dropped and the flags are always S(1).
 */
public final class ConfirmBinder implements y3.Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final y3.Function1 firstAction;
    public final y3.Function1 secondAction;

    public ConfirmBinder(String firstText, String secondText, String thirdText, String fourthText, String fifthText, y3.Function1 firstAction, y3.Function1 secondAction, int changed) {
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
        O.p_2 composer = (O.p_2) composerObject;
        ((Integer) changedObject).getClass();
        int flags = O.d_2.S(1);
        y3.Function1 firstAction = this.firstAction;
        y3.Function1 secondAction = this.secondAction;
        app.recipe.ui.RecipeScreensKt.showNutritionRow(firstText, secondText, thirdText, fourthText, fifthText, firstAction, secondAction, composer, flags);
        return l3.Unit.INSTANCE;
    }
}
