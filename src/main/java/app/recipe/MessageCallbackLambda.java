/*
 * Calls the captured callback once with the captured message. Variants 0 and 1 pass the string
 * itself. Any other variant first wraps it in a RequestBuilder built with 8. The result is always
 * Unit.
 */
package app.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import requests.RequestBuilder;

public final class MessageCallbackLambda implements Function0 {
    public final int variant;
    public final String message;
    public final Function1 callback;

    /**
     * The variant comes first here, then the string and then the callback.
     */
    public MessageCallbackLambda(int i2, String str, Function1 function1) {
        this.variant = i2;
        this.callback = function1;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.message);
                break;
            case 1:
                this.callback.invoke(this.message);
                break;
            default:
                this.callback.invoke(new RequestBuilder(this.message, 8));
                break;
        }
        return Unit.INSTANCE;
    }
}
