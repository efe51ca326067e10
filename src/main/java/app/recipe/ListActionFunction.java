package app.recipe;

import java.util.List;

/**
 * Captures the arguments for ApplianceResultsList. The mask constructor argument is discarded.
 */
public final class ListActionFunction implements y3.e_2 {
    public final List items;
    public final boolean expanded;
    public final boolean loading;
    public final String title;
    public final y3.c_2 onOpen;
    public final y3.a_2 onLongClick;
    public final y3.a_2 onItemClick;
    public final y3.a_2 onDismiss;

    public ListActionFunction(List items, boolean expanded, boolean loading, String title,
            y3.c_2 onOpen, y3.a_2 onLongClick, y3.a_2 onItemClick,
            y3.a_2 onDismiss, int mask) {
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
        O.p_2 composer = (O.p_2) first;
        // changecode is unused. The value passed through O.d_2.S is a fixed constant, so every
        // invocation passes identical arguments besides the composer.
        int changecode = ((Integer) second).intValue();
        y3.a_2 onItemClick = this.onItemClick;
        y3.a_2 onDismiss = this.onDismiss;
        ApplianceScreensKt.ApplianceResultsList(this.items,
                this.expanded,
                this.loading,
                this.title,
                this.onOpen,
                this.onLongClick,
                onItemClick,
                onDismiss,
                composer,
                O.d_2.S(1));
        return l3.y_2.a;
    }
}
