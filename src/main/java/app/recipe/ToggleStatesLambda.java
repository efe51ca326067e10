/*
 * When run, sets the two captured MutableStates through ApplianceScreensKt setters, with one fixed
 * combination per variant. Variant 0 disables firstState and hides secondState. Variant 1 and the
 * default hide firstState and enable secondState, and variant 2 shows firstState and enables
 * secondState.
 */
package app.recipe;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ToggleStatesLambda implements Function0 {
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;

    public ToggleStatesLambda(MutableState mutableState, MutableState mutableState2, int i2) {
        this.variant = i2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 treats firstState as an enabled state and secondState as a visibility
                // state. The other variants use the opposite roles, so which states a caller
                // passes depends on the variant.
                ApplianceScreensKt.setEnabled(this.firstState, false);
                ApplianceScreensKt.setVisible(this.secondState, false);
                return Unit.INSTANCE;
            case 1:
                ApplianceScreensKt.setVisible(this.firstState, false);
                ApplianceScreensKt.setEnabled(this.secondState, true);
                return Unit.INSTANCE;
            case 2:
                // Variant 2 is the only one that sets visibility to true.
                ApplianceScreensKt.setVisible(this.firstState, true);
                ApplianceScreensKt.setEnabled(this.secondState, true);
                return Unit.INSTANCE;
            default:
                ApplianceScreensKt.setVisible(this.firstState, false);
                ApplianceScreensKt.setEnabled(this.secondState, true);
                return Unit.INSTANCE;
        }
    }
}
