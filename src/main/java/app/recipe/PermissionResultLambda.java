/*
 * Reports a fixed Choice to the captured callback when run. Variant 0 sends Choice.ALLOWED and any
 * other variant sends Choice.DECLINED, so the caller picks the answer through the int it passes at
 * construction.
 */
package app.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionResultLambda implements Function0 {
    public final int variant;
    public final Function1 callback;

    public PermissionResultLambda(Function1 valueCallback, int i2) {
        this.variant = i2;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Choice.ALLOWED);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Choice.DECLINED);
                return Unit.INSTANCE;
        }
    }
}
