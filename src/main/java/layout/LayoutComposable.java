/*
 * Forwards layout calls from code that threads the Composer by hand to foundation and coil: the
 * Row, Column and Box measure policies an inlined layout needs, plus Spacer, FlowRow, Box, a
 * remembered scroll state, coil's image content and Image. Each method only repackages its
 * arguments into the library's JVM signature with its changed and default bits, and keeps no state
 * between calls. Where a wrapper sets a default bit itself, the library's own value replaces
 * whatever the caller passed in that position.
 */
package layout;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import coil.compose.SubcomposeAsyncImageKt;
import coil.compose.SubcomposeAsyncImageScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

/**
 * Bridges to the foundation layout composables (and the internal measure policies that inlined
 * Row, Column and Box use) for code that passes the Composer by hand.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LayoutComposable {
    private LayoutComposable() {
    }

    // Returns the policy the inlined Row hands to its layout node; changed is forwarded untouched,
    // so its bits must follow the library function's parameter positions.
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment,
            Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement,
            Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    // Needs no Composer: the Box policy depends only on alignment and propagateMinConstraints.
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    // Passes changed 0, so the library compares the modifier itself instead of trusting bits from
    // the caller.
    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** FlowRow; an argument given as null or 0 stands for the library's default (the callers pass no mask). */
    public static void FlowRow(Modifier modifier, Arrangement.Horizontal horizontalArrangement,
            Arrangement.Vertical verticalArrangement, int maxItemsInEachRow, int maxLines, FlowRowOverflow overflow,
            Function3 content, Composer composer, int changed) {
        // Each null or zero argument sets the default bit at its parameter's position, so the
        // library substitutes its own value; a null modifier with maxLines 0 gives mask 1 | 16 =
        // 17, while a maxItemsInEachRow of 3 leaves bit 3 clear.
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines,
                overflow, content, composer, changed, (modifier == null ? 1 : 0)
                        | (horizontalArrangement == null ? 1 << 1 : 0) | (verticalArrangement == null ? 1 << 2 : 0)
                        | (maxItemsInEachRow == 0 ? 1 << 3 : 0) | (maxLines == 0 ? 1 << 4 : 0)
                        | (overflow == null ? 1 << 5 : 0));
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // Initial value 0 with default bit 1 set, so the library's own initial scroll applies.
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** coil's SubcomposeAsyncImageContent with every parameter after the scope at its default. */
    public static void SubcomposeAsyncImageContent(SubcomposeAsyncImageScope scope, Modifier modifier,
            Painter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha,
            boolean clipToBounds, Composer composer, int changed) {
        // Only bits 1 to 3 of changed, which describe the scope, are kept; the 0xFF mask marks
        // each of the eight arguments after the scope as defaulted, so the library computes all of
        // them itself.
        SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0f, null, true,
                composer, changed & 0xe, 0xFF);
    }

    /** Image(painter): the callers leave alignment, contentScale, alpha and colorFilter at their defaults. */
    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, Composer composer, int changed) {
        // Bits 3 to 6 mark alignment, contentScale, alpha and colorFilter as defaulted; painter,
        // contentDescription and modifier pass through as given, and changed goes in as 0.
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, null, composer, 0,
                (1 << 3) | (1 << 4) | (1 << 5) | (1 << 6));
    }
}
