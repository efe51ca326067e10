package app.recipe;

import core.UnitValue;
import functions.Callback;
import functions.ValueCallback;

public final class PermissionResultLambda implements Callback {
    public final int variant;
    public final ValueCallback callback;

    public PermissionResultLambda(ValueCallback valueCallback, int i2) {
        this.variant = i2;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 reports ALLOWED, and every other value reports DECLINED.
        switch (this.variant) {
            case 0:
                this.callback.invoke(Choice.ALLOWED);
                return UnitValue.instance;
            default:
                this.callback.invoke(Choice.DECLINED);
                return UnitValue.instance;
        }
    }
}
