package app.recipe;

/**
 * Reads holder.count when clicked, not when built. There is no clamping, so mode 0 on a count of 0
 * sends -1.
 */
public final class IncrementDecrementAction implements y3.a_2 {
    public final int mode;
    public final y3.c_2 callback;
    public final ResultsModel holder;

    public IncrementDecrementAction(y3.c_2 callback, ResultsModel holder, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Integer next = Integer.valueOf(holder.count - 1);
                callback.invoke(next);
                return l3.y_2.a;
            }
            // Any mode other than 0 increments.
            default: {
                Integer next = Integer.valueOf(holder.count + 1);
                callback.invoke(next);
                return l3.y_2.a;
            }
        }
    }
}
