package app.recipe;

import yads.sj1;
import yads.uj1;

/**
 * In mode 0, target must be a y3.c_2 and receives the boxed value. Any other mode requires a uj1
 * and returns sj1.a's result. A mismatched target fails with ClassCastException on invoke.
 */
public final class SupplierAction implements y3.a_2 {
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
                ((y3.c_2) target).invoke(num);
                return l3.y_2.a;
            }
            default:
                return sj1.a((uj1) target, value);
        }
    }
}
