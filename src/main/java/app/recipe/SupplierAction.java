package app.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import yads.sj1;
import yads.uj1;

/**
 * In mode 0, target must be a Function1 and receives the boxed value. Any other mode requires a uj1
 * and returns sj1.a's result. A mismatched target fails with ClassCastException on invoke.
 */
public final class SupplierAction implements Function0 {
    public final int mode;
    public final Object target;
    public final int value;

    public SupplierAction(int value, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Integer num = Integer.valueOf(value);
                ((Function1) target).invoke(num);
                return Unit.INSTANCE;
            }
            default:
                return sj1.a((uj1) target, value);
        }
    }
}
