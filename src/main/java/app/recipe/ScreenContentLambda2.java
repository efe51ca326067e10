/*
 * Captures the seven inputs of ApplianceScreensKt.ResultsAccountSection so that Compose can rerun
 * the section through the two-argument Function2 form. obj is the Composer and obj2 a
 * changed-flags Integer.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


/**
 * Defers one ResultsAccountSection call with its captured inputs. The three callbacks are passed on in
 * first, second, third order.
 */
public final class ScreenContentLambda2 implements Function2 {
    public final Function0 onSave;
    public final Function0 onLogin;
    public final Function0 onLoginToSave;
    public final Capabilities capabilities;
    public final boolean isLoggedIn;
    public final boolean canSave;
    public final CatalogScreenState saveStatus;

    /**
     * The trailing i2 is not stored.
     */
    public ScreenContentLambda2(Capabilities capabilities, boolean isLoggedIn, boolean canSave, CatalogScreenState saveStatus, Function0 onSave, Function0 onLogin, Function0 onLoginToSave, int i2) {
        this.capabilities = capabilities;
        this.isLoggedIn = isLoggedIn;
        this.canSave = canSave;
        this.saveStatus = saveStatus;
        this.onSave = onSave;
        this.onLogin = onLogin;
        this.onLoginToSave = onLoginToSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are built from 1 rather than from obj2, so every run passes the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onLogin = this.onLogin;
        Function0 onLoginToSave = this.onLoginToSave;
        // Several arguments share a type: two booleans and three Function0 callbacks. Swapping
        // isLoggedIn with canSave, or reordering the callbacks, would still compile but would wire
        // the wrong behaviour.
        ApplianceScreensKt.ResultsAccountSection(this.capabilities, this.isLoggedIn, this.canSave, this.saveStatus, this.onSave, onLogin, onLoginToSave, composer, flags);
        return Unit.INSTANCE;
    }
}
