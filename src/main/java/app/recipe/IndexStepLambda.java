package app.recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class IndexStepLambda implements Function0 {
    public final int variant;
    public final int index;
    public final IntRange range;
    public final Function1 callback;

    public IndexStepLambda(Function1 function1, int i2, IntRange indexRange, int i4) {
        this.variant = i4;
        this.callback = function1;
        this.index = i2;
        this.range = indexRange;
    }

    @Override
    public final Object invoke() {
        // Variant 0 steps the index back by one and any other variant steps it forward. The
        // stepped index goes through RangesKt.coerceIn with the range before the callback sees
        // it; for example, index 0 in variant 0 hands -1 to coerceIn.
        switch (this.variant) {
            case 0:
                this.callback.invoke(RangesKt.coerceIn(this.index - 1, this.range));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(RangesKt.coerceIn(this.index + 1, this.range));
                return Unit.INSTANCE;
        }
    }
}
