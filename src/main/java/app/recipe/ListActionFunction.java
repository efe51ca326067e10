/*
 * Adapts one HistoryTab call to the (Composer, Integer) function shape a recomposition scope
 * replays. The constructor keeps eight values in final fields by reference. invoke passes them
 * back in order with the Composer it receives.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Captures the arguments for HistoryTab. The mask constructor argument is discarded.
 */
public final class ListActionFunction implements Function2 {
    public final List items;
    public final boolean isLoggedIn;
    public final boolean loading;
    public final String error;
    public final Function1 onUseAgain;
    public final Function0 onClear;
    public final Function0 onRefresh;
    public final Function0 onSignIn;

    public ListActionFunction(List items, boolean isLoggedIn, boolean loading, String error,
            Function1 onUseAgain, Function0 onClear, Function0 onRefresh,
            Function0 onSignIn, int mask) {
        this.items = items;
        this.isLoggedIn = isLoggedIn;
        this.loading = loading;
        this.error = error;
        this.onUseAgain = onUseAgain;
        this.onClear = onClear;
        this.onRefresh = onRefresh;
        this.onSignIn = onSignIn;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument of any other type fails with ClassCastException before HistoryTab runs.
        Composer composer = (Composer) first;
        // changecode is unused. The value passed through updateChangedFlags is a fixed constant, so every
        // invocation passes identical arguments besides the composer.
        int changecode = ((Integer) second).intValue();
        Function0 onRefresh = this.onRefresh;
        Function0 onSignIn = this.onSignIn;
        // The argument order must match HistoryTab's parameters exactly. Several are Function0, so
        // a swap would still compile.
        ApplianceScreensKt.HistoryTab(this.items,
                this.isLoggedIn,
                this.loading,
                this.error,
                this.onUseAgain,
                this.onClear,
                onRefresh,
                onSignIn,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
