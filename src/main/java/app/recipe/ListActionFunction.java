package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Captures the arguments for ApplianceResultsList. The mask constructor argument is discarded.
 */
public final class ListActionFunction implements Function2 {
    public final List items;
    public final boolean expanded;
    public final boolean loading;
    public final String title;
    public final Function1 onOpen;
    public final Function0 onLongClick;
    public final Function0 onItemClick;
    public final Function0 onDismiss;

    public ListActionFunction(List items, boolean expanded, boolean loading, String title,
            Function1 onOpen, Function0 onLongClick, Function0 onItemClick,
            Function0 onDismiss, int mask) {
        this.items = items;
        this.expanded = expanded;
        this.loading = loading;
        this.title = title;
        this.onOpen = onOpen;
        this.onLongClick = onLongClick;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // changecode is unused. The value passed through updateChangedFlags is a fixed constant, so every
        // invocation passes identical arguments besides the composer.
        int changecode = ((Integer) second).intValue();
        Function0 onItemClick = this.onItemClick;
        Function0 onDismiss = this.onDismiss;
        ApplianceScreensKt.ApplianceResultsList(this.items,
                this.expanded,
                this.loading,
                this.title,
                this.onOpen,
                this.onLongClick,
                onItemClick,
                onDismiss,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
