package app.recipe;

import java.util.List;
import java.util.Set;

/**
 * Captures the arguments for ApplianceCatalog so recomposition can replay them. The mask
 * constructor argument is dropped.
 */
public final class ScreenStateFunction implements y3.e_2 {
    public final List items;
    public final Set selected;
    public final GeneratorSettings store;
    public final y3.a_2 onSelect;
    public final y3.c_2 onToggle;
    public final y3.a_2 onRemove;
    public final y3.c_2 onClear;
    public final y3.a_2 onSave;
    public final y3.a_2 onClose;

    public ScreenStateFunction(List items, Set selected, GeneratorSettings store,
            y3.a_2 onSelect, y3.c_2 onToggle, y3.a_2 onRemove,
            y3.c_2 onClear, y3.a_2 onSave, y3.a_2 onClose, int mask) {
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
        O.p_2 composer = (O.p_2) first;
        // The Integer argument is ignored. The constant passed to O.d_2.S is the same on every
        // call, whatever changecode holds.
        int changecode = ((Integer) second).intValue();
        y3.a_2 onSave = this.onSave;
        y3.a_2 onClose = this.onClose;
        ApplianceScreensKt.ApplianceCatalog(this.items,
                this.selected,
                this.store,
                this.onSelect,
                this.onToggle,
                this.onRemove,
                this.onClear,
                onSave,
                onClose,
                composer,
                O.d_2.S(12585985));
        return l3.y_2.a;
    }
}
