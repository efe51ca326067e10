/*
 * Defers one of three ApplianceScreensKt composables, SaveLaterDialog, SettingsSheet or
 * SettingsTab, until Compose invokes it with a Composer. Each constructor fixes kind and fills the
 * same four shared fields in its own roles. invoke switches on kind, casts the fields back to the
 * types that constructor took, and passes them on with flags from updateChangedFlags. A field must
 * be read in the role its constructor gave it, or the cast fails at run time.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionBinder implements Function2 {
    public final int kind;
    /**
     * primary and secondary are Object and handler is the general Function because each kind
     * stores different types in them; only the casts in invoke restore those types.
     */
    public final Object primary;
    public final Function0 action;
    public final Object secondary;
    public final Function handler;

    public ActionBinder(String primary, Function0 action, Function0 secondary, Function0 handler, int changed) {
        kind = 0;
        this.primary = primary;
        this.action = action;
        this.secondary = secondary;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any kind other than 0 or 1 falls into the default branch, which casts primary to
        // AdChoiceStore; the third constructor is the one that sets kind 2.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    // The flags come from a fixed constant for each kind (49, 385 or 513) rather
                    // than from invoke's second argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                    Function0 secondaryAction = (Function0) secondary;
                    Function0 handlerAction = (Function0) this.handler;
                    ApplianceScreensKt.SaveLaterDialog((String) this.primary, this.action, secondaryAction, handlerAction, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                    Function0 action = this.action;
                    Function1 handlerCallback = (Function1) this.handler;
                    ApplianceScreensKt.SettingsSheet((GeneratorSettings) this.primary, (Capabilities) secondary, action, handlerCallback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(513);
                    AdChoiceStore store = (AdChoiceStore) this.primary;
                    Function0 handlerAction = (Function0) this.handler;
                    ApplianceScreensKt.SettingsTab(this.action, (Function0) secondary, store, handlerAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 stores GeneratorSettings in primary and Capabilities in secondary, and it is the only
     * kind whose handler is a one-argument callback.
     */
    public ActionBinder(GeneratorSettings primary, Capabilities secondary, Function0 action, Function1 handler, int changed) {
        kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
        this.handler = handler;
    }

    /**
     * Kind 2 stores AdChoiceStore in primary; action and secondary become SettingsTab's first two
     * arguments, in that order.
     */
    public ActionBinder(Function0 action, Function0 secondary, AdChoiceStore primary, Function0 handler, int changed) {
        kind = 2;
        this.action = action;
        this.secondary = secondary;
        this.primary = primary;
        this.handler = handler;
    }
}
