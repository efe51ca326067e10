/*
 * Renders the preferences screen when Compose calls this lambda. Compose passes the Composer as
 * obj and a changed-flags Integer as obj2. The call goes to UiUtils.PreferencesScreen with the
 * captured store and action. Both variants make the same call, so the variant value changes
 * nothing here.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ActionLambda implements Function2 {
    public final int variant;
    public final AdChoiceStore store;
    public final Function0 action;

    public ActionLambda(AdChoiceStore adChoiceStore, Function0 callback, int i2, int i4) {
        this.variant = i4;
        this.store = adChoiceStore;
        this.action = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                // obj2 is unboxed but not passed on. The screen always receives flags built from
                // 9, whatever Compose supplied.
                UiUtils.PreferencesScreen(this.store, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            default:
                ((Number) obj2).intValue();
                UiUtils.PreferencesScreen(this.store, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
        }
        return Unit.INSTANCE;
    }
}
