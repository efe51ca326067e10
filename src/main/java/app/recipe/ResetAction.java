/*
 * Holds a MutableIntState and a kind, and each invoke writes that kind's fixed value into the
 * state and returns Unit; repeated calls write the same value again.
 */
package app.recipe;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls state.setIntValue with 0 for kind 0 and with 1 for every other kind.
 */
public final class ResetAction implements Function0 {
    public final int kind;
    public final MutableIntState state;

    /**
     * Any kind other than 0, including negative ones, gives the value 1.
     */
    public ResetAction(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableIntState state = this.state;
        switch (kind) {
            case 0:
                {
                    state.setIntValue(0);
                    return unit;
                }
            default:
                {
                    state.setIntValue(1);
                    return unit;
                }
        }
    }
}
