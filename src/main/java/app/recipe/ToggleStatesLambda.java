package app.recipe;

import core.UnitValue;
import functions.Callback;
import runtime.ComposeState;

/**
 * Each state's role depends on the variant. In variant 0 the first state gets setEnabled and the
 * second gets setVisible; in every other variant it is the reverse.
 */
public final class ToggleStatesLambda implements Callback {
    public final int variant;
    public final ComposeState firstState;
    public final ComposeState secondState;

    public ToggleStatesLambda(ComposeState mutableState, ComposeState mutableState2, int i2) {
        this.variant = i2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Variant 1 and the default both hide, then enable. Variant 2 shows, then enables.
        switch (this.variant) {
            case 0:
                ApplianceScreensKt.setEnabled(this.firstState, false);
                ApplianceScreensKt.setVisible(this.secondState, false);
                return UnitValue.instance;
            case 1:
                ApplianceScreensKt.setVisible(this.firstState, false);
                ApplianceScreensKt.setEnabled(this.secondState, true);
                return UnitValue.instance;
            case 2:
                ApplianceScreensKt.setVisible(this.firstState, true);
                ApplianceScreensKt.setEnabled(this.secondState, true);
                return UnitValue.instance;
            default:
                ApplianceScreensKt.setVisible(this.firstState, false);
                ApplianceScreensKt.setEnabled(this.secondState, true);
                return UnitValue.instance;
        }
    }
}
