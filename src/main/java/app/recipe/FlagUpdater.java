/*
 * Runs a one-argument callback with a stored string and sets a Boolean state to false, as a
 * selection handler would. The two kinds differ only in order: kind 0 clears the flag before the
 * callback runs, and any other kind runs the callback first.
 */
package app.recipe;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.LinkedHashMap;

public final class FlagUpdater implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;
    public final MutableState flag;

    public FlagUpdater(Function1 callback, String value, MutableState flag, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState flag = this.flag;
        String value = this.value;
        Function1 callback = this.callback;
        switch (kind) {
            // With kind 0, anything the callback reads from flag already sees false.
            case 0:
                {
                    Object holder = RecipeUiKt.getCuisineNames();
                    flag.setValue(Boolean.FALSE);
                    callback.invoke(value);
                    return unit;
                }
            // Here the callback runs while flag still holds its earlier value, and the flag is
            // cleared afterwards.
            default:
                {
                    callback.invoke(value);
                    LinkedHashMap cache = RecipeUiKt.getCuisineNames();
                    flag.setValue(Boolean.FALSE);
                    return unit;
                }
        }
    }
}
