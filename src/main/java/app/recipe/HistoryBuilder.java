package app.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every kind builds the same CatalogQuery from current.limit (filters and page back to their defaults) and hands it to callback.
 */
public final class HistoryBuilder implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final CatalogQuery current;

    public HistoryBuilder(Function1 callback, CatalogQuery current, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Only limit is taken from current; no other field of current is carried into
                    // next.
                    CatalogQuery next = new CatalogQuery(current.getLimit());
                    callback.invoke(next);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CatalogQuery next = new CatalogQuery(current.getLimit());
                    callback.invoke(next);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CatalogQuery next = new CatalogQuery(current.getLimit());
                    callback.invoke(next);
                    return Unit.INSTANCE;
                }
        }
    }
}
