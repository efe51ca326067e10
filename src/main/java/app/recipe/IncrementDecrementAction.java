/*
 * Click handler that sends the page next to the ResultsModel's current page to a callback: one
 * below in mode 0, one above in any other mode.
 */
package app.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reads holder.getPage() when clicked, not when built. There is no clamping, so mode 0 on page 0
 * sends -1.
 */
public final class IncrementDecrementAction implements Function0 {
    /**
     * Only 0 selects the previous page. Every other value, negative ones included, selects the
     * next page.
     */
    public final int mode;
    public final Function1 callback;
    public final ResultsModel holder;

    public IncrementDecrementAction(Function1 callback, ResultsModel holder, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Integer next = Integer.valueOf(holder.getPage() - 1);
                callback.invoke(next);
                return Unit.INSTANCE;
            }
            default: {
                // Example: page 3 sends 4. At Integer.MAX_VALUE the addition wraps to
                // Integer.MIN_VALUE, because plain int arithmetic is used.
                Integer next = Integer.valueOf(holder.getPage() + 1);
                callback.invoke(next);
                return Unit.INSTANCE;
            }
        }
    }
}
