/*
 * Adapts one GenerationResults call to the (Composer, Integer) function shape a recomposition
 * scope stores. The constructor copies eleven values into final fields. invoke passes them back in
 * the same order with the Composer it receives and fixed flag arguments. Callbacks and state
 * objects are kept by reference, so a replay sees any changes made to them since construction.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument for GenerationResults so the composable can be re-invoked later with
 * the same values. The mask constructor argument is dropped.
 */
public final class BulkActionFunction implements Function2 {
    public final RecipeResult result;
    public final Capabilities capabilities;
    public final boolean isLoggedIn;
    public final boolean canSave;
    public final CatalogScreenState saveStatus;
    public final Function1 onOpen;
    public final Function0 onReset;
    public final Function1 onChooseToday;
    public final Function0 onSave;
    public final Function0 onLogin;
    public final Function0 onLoginToSave;

    public BulkActionFunction(RecipeResult result, Capabilities capabilities, boolean isLoggedIn,
            boolean canSave, CatalogScreenState saveStatus, Function1 onOpen,
            Function0 onReset, Function1 onChooseToday, Function0 onSave,
            Function0 onLogin, Function0 onLoginToSave, int mask) {
        // Plain assignments: a replay receives these exact objects, not copies.
        this.result = result;
        this.capabilities = capabilities;
        this.isLoggedIn = isLoggedIn;
        this.canSave = canSave;
        this.saveStatus = saveStatus;
        this.onOpen = onOpen;
        this.onReset = onReset;
        this.onChooseToday = onChooseToday;
        this.onSave = onSave;
        this.onLogin = onLogin;
        this.onLoginToSave = onLoginToSave;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a Composer fails here with ClassCastException before
        // GenerationResults is called.
        Composer composer = (Composer) first;
        // The Integer argument is unboxed but ignored. The same constant goes to updateChangedFlags on every
        // call.
        int changecode = ((Integer) second).intValue();
        Function0 onLogin = this.onLogin;
        Function0 onLoginToSave = this.onLoginToSave;
        // Both 196609 and the trailing 0 are fixed, so every replay passes identical flag values
        // whatever changecode held.
        ApplianceScreensKt.GenerationResults(this.result,
                this.capabilities,
                this.isLoggedIn,
                this.canSave,
                this.saveStatus,
                this.onOpen,
                this.onReset,
                this.onChooseToday,
                this.onSave,
                onLogin,
                onLoginToSave,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(196609), 0);
        return Unit.INSTANCE;
    }
}
