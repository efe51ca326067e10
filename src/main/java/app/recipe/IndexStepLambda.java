package app.recipe;

import core.UnitValue;
import functions.Callback;
import functions.ValueCallback;
import ranges.IndexRange;
import units.TextSizes;

public final class IndexStepLambda implements Callback {
    public final int variant;
    public final int index;
    public final IndexRange range;
    public final ValueCallback callback;

    public IndexStepLambda(ValueCallback function1, int i2, IndexRange indexRange, int i4) {
        this.variant = i4;
        this.callback = function1;
        this.index = i2;
        this.range = indexRange;
    }

    @Override
    public final Object invoke() {
        // Variant 0 steps the index back by one and any other variant steps it forward. The
        // stepped index goes through TextSizes.clampIndex with the range before the callback sees
        // it; for example, index 0 in variant 0 hands -1 to clampIndex.
        switch (this.variant) {
            case 0:
                this.callback.invoke(TextSizes.clampIndex(this.index - 1, this.range));
                return UnitValue.instance;
            default:
                this.callback.invoke(TextSizes.clampIndex(this.index + 1, this.range));
                return UnitValue.instance;
        }
    }
}
