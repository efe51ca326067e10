package app.recipe;

import java.util.List;

import core.AnyFunction;
import core.UnitValue;
import functions.Callback;
import functions.SuspendBlock;
import functions.TripleCallback;
import functions.ValueCallback;
import runtime.ComposerUpdater;
import runtime.UiComposer;
import vector.VectorIcon;

/**
 * One class serves three composables. The constructor overload fixes the variant, and the variant
 * decides how content and the two handlers are cast in invoke.
 */
public final class SectionLambda2 implements SuspendBlock {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Object content;
    public final AnyFunction primaryHandler;
    public final AnyFunction secondaryHandler;
    public final int flags;

    /**
     * Variant 1 takes title, subtitle, then the list. The last int is stored as flags.
     */
    public SectionLambda2(String str, String str2, List list, TripleCallback tripleCallback, ValueCallback valueCallback, int i4) {
        this.variant = 1;
        this.title = str;
        this.subtitle = str2;
        this.content = list;
        this.primaryHandler = tripleCallback;
        this.secondaryHandler = valueCallback;
        this.flags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                // Variants 0 and 2 pass flags as a separate trailing argument. Variant 1 instead
                // merges flags into the changed flags with the low bit set.
                ApplianceScreensKt.SectionCard(this.title, (List) this.content, this.subtitle, (TripleCallback) this.primaryHandler, (ValueCallback) this.secondaryHandler, composer, ComposerUpdater.updateChangedFlags(49), this.flags);
                return UnitValue.instance;
            case 1:
                ((Number) obj2).intValue();
                IngredientFormKt.optionPicker(this.title, this.subtitle, (List) this.content, (TripleCallback) this.primaryHandler, (ValueCallback) this.secondaryHandler, composer, ComposerUpdater.updateChangedFlags(this.flags | 1));
                return UnitValue.instance;
            default:
                ((Number) obj2).intValue();
                ApplianceScreensKt.IconLabelButton(this.title, (VectorIcon) this.content, (Callback) this.primaryHandler, this.subtitle, (Callback) this.secondaryHandler, composer, ComposerUpdater.updateChangedFlags(1), this.flags);
                return UnitValue.instance;
        }
    }

    /**
     * Variant 0 takes the list before the subtitle, and that order is the only thing that tells it
     * apart from the variant 1 overload. i2 is not stored.
     */
    public SectionLambda2(String str, List list, String str2, TripleCallback tripleCallback, ValueCallback valueCallback, int i2, int i4) {
        this.variant = 0;
        this.title = str;
        this.content = list;
        this.subtitle = str2;
        this.primaryHandler = tripleCallback;
        this.secondaryHandler = valueCallback;
        this.flags = i4;
    }

    /**
     * In variant 2, content holds the icon and both handlers are plain callbacks. i2 is not
     * stored.
     */
    public SectionLambda2(String str, VectorIcon vectorIcon, Callback callback, String str2, Callback callback2, int i2, int i4) {
        this.variant = 2;
        this.title = str;
        this.content = vectorIcon;
        this.primaryHandler = callback;
        this.subtitle = str2;
        this.secondaryHandler = callback2;
        this.flags = i4;
    }
}
