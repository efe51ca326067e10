/*
 * Calls a one-argument callback with the stored value and returns Unit; both branches of invoke
 * make the same call, so kind does not change the result, and the value is passed on as given.
 */
package app.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object recipe;

    public ValueDispatcher(Function1 callback, Object recipe, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.recipe = recipe;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    callback.invoke(recipe);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(recipe);
                    return Unit.INSTANCE;
                }
        }
    }
}
