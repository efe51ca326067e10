/*
 * Click handler that changes one Compose state in the way its mode selects. Modes 0 and 13 flip a
 * Boolean. Mode 1 stores an empty string. Mode 7 goes through ApplianceScreensKt.setSelected. The
 * remaining modes store TRUE or FALSE. Each call returns Unit.
 */
package app.recipe;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSetAction implements Function0 {
    /**
     * Any number outside 0 to 14 falls through to the default and stores FALSE.
     */
    public final int mode;
    public final MutableState state;

    public ToggleSetAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * The handler is not stored. This constructor always builds mode 4, which stores FALSE.
     */
    public ToggleSetAction(AdChoiceStore handler, MutableState state) {
        mode = 4;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unitvalue = Unit.INSTANCE;
        MutableState state = this.state;
        switch (mode) {
            case 0:
                // The current value must be a non-null Boolean. Otherwise the cast or the unboxing
                // throws before anything is written.
                state.setValue(Boolean.valueOf(!(Boolean) state.getValue()));
                return unitvalue;
            case 1:
                // This mode expects a String state. The other fixed-value modes write Booleans.
                state.setValue("");
                return unitvalue;
            case 2:
                state.setValue(Boolean.TRUE);
                return unitvalue;
            case 3:
                state.setValue(Boolean.FALSE);
                return unitvalue;
            case 4:
                state.setValue(Boolean.FALSE);
                return unitvalue;
            case 5:
                state.setValue(Boolean.FALSE);
                return unitvalue;
            case 6:
                state.setValue(Boolean.FALSE);
                return unitvalue;
            case 7:
                // Unlike the other FALSE modes, this one delegates to setSelected instead of
                // writing the state directly.
                ApplianceScreensKt.setSelected(state, false);
                return unitvalue;
            case 8: {
                state.setValue(Boolean.TRUE);
                return unitvalue;
            }
            case 9: {
                state.setValue(Boolean.FALSE);
                return unitvalue;
            }
            case 10: {
                state.setValue(Boolean.TRUE);
                return unitvalue;
            }
            case 11: {
                state.setValue(Boolean.TRUE);
                return unitvalue;
            }
            case 12: {
                state.setValue(Boolean.TRUE);
                return unitvalue;
            }
            case 13:
                state.setValue(Boolean.valueOf(!(Boolean) state.getValue()));
                return unitvalue;
            case 14:
                state.setValue(Boolean.TRUE);
                return unitvalue;
            default:
                state.setValue(Boolean.FALSE);
                return unitvalue;
        }
    }
}
