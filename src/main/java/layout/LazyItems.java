package layout;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * LazyListScope.item for code that builds list content by hand with a ComposableLambda; the callers'
 * default bits leave contentType (bit 1) and, with bit 0, the key at null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyItems {
    private LazyItems() {
    }

    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType,
            Function4 itemContent) {
        scope.items(count, key, contentType, itemContent);
    }

    public static void item(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item((defaults & 1) != 0 ? null : key, null, content);
    }
}
