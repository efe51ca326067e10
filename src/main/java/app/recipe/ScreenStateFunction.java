package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Set;

/**
 * Captures the arguments for HomeTab so recomposition can replay them. The mask
 * constructor argument is dropped.
 */
public final class ScreenStateFunction implements Function2 {
    public final List items;
    public final Set selected;
    public final GeneratorSettings store;
    public final Function0 onSelect;
    public final Function1 onToggle;
    public final Function0 onRemove;
    public final Function1 onClear;
    public final Function0 onSave;
    public final Function0 onClose;

    public ScreenStateFunction(List items, Set selected, GeneratorSettings store,
            Function0 onSelect, Function1 onToggle, Function0 onRemove,
            Function1 onClear, Function0 onSave, Function0 onClose, int mask) {
        this.items = items;
        this.selected = selected;
        this.store = store;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onRemove = onRemove;
        this.onClear = onClear;
        this.onSave = onSave;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The Integer argument is ignored. The constant passed to updateChangedFlags is the same on every
        // call, whatever changecode holds.
        int changecode = ((Integer) second).intValue();
        Function0 onSave = this.onSave;
        Function0 onClose = this.onClose;
        ApplianceScreensKt.HomeTab(this.items,
                this.selected,
                this.store,
                this.onSelect,
                this.onToggle,
                this.onRemove,
                this.onClear,
                onSave,
                onClose,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(12585985));
        return Unit.INSTANCE;
    }
}
