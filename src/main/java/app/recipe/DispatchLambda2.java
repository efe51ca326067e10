/*
 * One Function2 class serves up to sixteen different two-argument lambdas, selected by variant.
 * Variants 0 to 12 are composable restarts: obj is the Composer and obj2 a changed-flags Integer
 * that is unboxed and dropped. Each of these casts target and argument to the types its screen
 * function takes, then passes fixed flags. Variants 13 and 14, and the default for every other
 * value, hand all four values to yads helpers and return their result. The three constructors
 * differ in which slot the caller's values land in.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import yads.bq;
import yads.e91;
import yads.j95;
import yads.q81;

import app.recipe.ui.RecipeScreensKt;

public final class DispatchLambda2 implements Function2 {
    public final int variant;
    public final Object target;
    public final Object argument;

    /**
     * Only i4 is kept, as the variant. obj becomes target and obj2 becomes argument, in the order
     * given.
     */
    public DispatchLambda2(int i2, int i4, Object obj, Object obj2) {
        this.variant = i4;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int i2 = this.variant;
        Object argumentValue = this.argument;
        Object targetValue = this.target;
        // The casts run only here, not in the constructors. A variant built with values of the
        // wrong types fails with ClassCastException on the first invoke.
        switch (i2) {
            case 0:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The flags value is fixed per branch and never comes from obj2. The constants
                // used are 1, 7, 9 and 49.
                UiUtils.ChoiceDialog((Function1) targetValue, (Function0) argumentValue, (Composer) obj, flags);
                break;
            case 1:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                RecipeScreensKt.showCatalogRecipe((CatalogRecipeState) targetValue, (Function0) argumentValue, (Composer) obj, flags);
                break;
            case 2:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(9);
                RecipeScreensKt.showRecipeRow((CatalogRecipe) targetValue, (Function0) argumentValue, (Composer) obj, flags);
                break;
            case 3:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ApplianceScreensKt.ErrorBanner((String) targetValue, (Function0) argumentValue, (Composer) obj, flags);
                break;
            case 4:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(7);
                // This call takes argument before target. The Function0 callback must therefore
                // sit in argument and the CatalogScreenState in target.
                ApplianceScreensKt.SaveStatusRow((Function0) argumentValue, (CatalogScreenState) targetValue, (Composer) obj, flags);
                break;
            case 5:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ApplianceScreensKt.SafetyCard((List) targetValue, (List) argumentValue, (Composer) obj, flags);
                break;
            case 6:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here argument comes first and the Function1 sits in target. Variants 8, 10, 11
                // and 12 do the same. This matches the Function-taking constructor, which stores
                // the function as target.
                ApplianceScreensKt.GroupedApplianceList((Set) argumentValue, (Function1) targetValue, (Composer) obj, flags);
                break;
            case 7:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ApplianceScreensKt.CapabilitiesRetryButton((Capabilities) targetValue, (Function0) argumentValue, (Composer) obj, flags);
                break;
            case 8:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ApplianceScreensKt.PantryItemRow((PantryItem) argumentValue, (Function1) targetValue, (Composer) obj, flags);
                break;
            case 9:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ApplianceScreensKt.IconCaption((ImageVector) targetValue, (String) argumentValue, (Composer) obj, flags);
                break;
            case 10:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(9);
                IngredientFormKt.RecipeTechnologyPanel((RecipeTechnologyView) argumentValue, (Function1) targetValue, (Composer) obj, flags);
                break;
            case 11:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(49);
                IngredientFormKt.IngredientSourceEditor((IngredientSourceState) argumentValue, (Function1) targetValue, (Composer) obj, flags);
                break;
            case 12:
                ((Number) obj2).intValue();
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                IngredientFormKt.CategoryPicker((String) argumentValue, (Function1) targetValue, (Composer) obj, flags);
                break;
            case 13:
                // From here on obj and obj2 are not a Composer and flags. They are a View and
                // MotionEvent, or a JSONObject and a q81 value, and the helper's result is
                // returned as is rather than Unit.
                return bq.a((Function2) targetValue, (GestureDetector) argumentValue, (View) obj, (MotionEvent) obj2);
            case 14:
                return e91.a((e91) targetValue, (ArrayList) argumentValue, (JSONObject) obj, (q81) obj2);
            default:
                // Any variant above 14, or below 0, lands here.
                return j95.a((Animation) targetValue, (Animation) argumentValue, (View) obj, (MotionEvent) obj2);
        }
        // Reached only by the composable variants 0 to 12.
        return Unit.INSTANCE;
    }

    /**
     * Keeps i2 as the variant, obj as target and obj2 as argument.
     */
    public DispatchLambda2(Object obj, int i2, Object obj2) {
        this.variant = i2;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Reverses the slots: obj goes to argument and the function to target. Only i4 is kept as the
     * variant.
     */
    public DispatchLambda2(Object obj, Function function, int i2, int i4) {
        this.variant = i4;
        this.argument = obj;
        this.target = function;
    }
}
