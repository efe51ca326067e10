package layout;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

/** LazyListScope.item for code that passes a composable lambda object (key given, contentType left out). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyItems {
    private LazyItems() {
    }

    public static void item(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item(key, null, content);
    }
}
