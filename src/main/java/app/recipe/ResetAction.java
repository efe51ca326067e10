package app.recipe;

import java.util.List;

/**
 * Calls state.h with 0 for kind 0 and with 1 for every other kind.
 */
public final class ResetAction implements y3.Function0 {
    public final int kind;
    public final O.d0_2 state;

    public ResetAction(O.d0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        l3.Unit unit = l3.Unit.INSTANCE;
        O.d0_2 state = this.state;
        switch (kind) {
            case 0:
                {
                    List categories = ApplianceScreensKt.applianceCategories;
                    state.h(0);
                    return unit;
                }
            default:
                {
                    List categories = ApplianceScreensKt.applianceCategories;
                    state.h(1);
                    return unit;
                }
        }
    }
}
