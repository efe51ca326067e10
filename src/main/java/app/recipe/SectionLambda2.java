/*
 * Restarts one of three section composables with captured inputs. The constructor sets the
 * variant: the list-then-subtitle form gives 0 (OptionChips), the two-strings-then-list form gives
 * 1 (OptionPicker), and the ImageVector form gives 2 (IconLabelButton). The fields are shared by
 * position, not by meaning. content holds either a List or an ImageVector, and the two handlers
 * hold either a Function3 and a Function1 or two Function0 callbacks, so invoke casts them
 * according to the variant.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;


public final class SectionLambda2 implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Object content;
    public final Function primaryHandler;
    public final Function secondaryHandler;
    public final int flags;

    /**
     * Builds variant 1. i4 is kept as flags and is later merged into that call's changed flags.
     */
    public SectionLambda2(String str, String str2, List list, Function3 tripleCallback, Function1 valueCallback, int i4) {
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
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                // Here flags goes to OptionChips as a separate final argument, while the changed
                // flags are built from 49.
                ApplianceScreensKt.OptionChips(this.title, (List) this.content, this.subtitle, (Function3) this.primaryHandler, (Function1) this.secondaryHandler, composer, RecomposeScopeImplKt.updateChangedFlags(49), this.flags);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                // Variant 1 sets bit 0 of flags and passes the result as the changed flags. For
                // example, flags 6 becomes updateChangedFlags(7).
                IngredientFormKt.OptionPicker(this.title, this.subtitle, (List) this.content, (Function3) this.primaryHandler, (Function1) this.secondaryHandler, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // The subtitle goes fourth, after the primary handler. The secondary handler comes
                // next, then the changed flags built from 1 and flags as the final argument.
                ApplianceScreensKt.IconLabelButton(this.title, (ImageVector) this.content, (Function0) this.primaryHandler, this.subtitle, (Function0) this.secondaryHandler, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0. Of the two ints, only i4 is kept.
     */
    public SectionLambda2(String str, List list, String str2, Function3 tripleCallback, Function1 valueCallback, int i2, int i4) {
        this.variant = 0;
        this.title = str;
        this.content = list;
        this.subtitle = str2;
        this.primaryHandler = tripleCallback;
        this.secondaryHandler = valueCallback;
        this.flags = i4;
    }

    /**
     * Builds variant 2. The icon goes into content, and the two Function0 callbacks into the
     * handler slots in the order given.
     */
    public SectionLambda2(String str, ImageVector vectorIcon, Function0 callback, String str2, Function0 callback2, int i2, int i4) {
        this.variant = 2;
        this.title = str;
        this.content = vectorIcon;
        this.primaryHandler = callback;
        this.subtitle = str2;
        this.secondaryHandler = callback2;
        this.flags = i4;
    }
}
