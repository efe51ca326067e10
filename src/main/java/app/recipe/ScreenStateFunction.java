/*
 * Adapts one HomeTab call to the (Composer, Integer) function shape a recomposition scope stores.
 * The constructor keeps nine values in final fields by reference, so a replay sees later changes
 * to the list, the set or the settings objects. invoke passes them back in order with the Composer
 * it receives.
 */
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
    public final GeneratorSettings settings;
    public final Function0 onAdd;
    public final Function1 onRemove;
    public final Function0 onFillBasics;
    public final Function1 onToggleEquipment;
    public final Function0 onOpenSettings;
    public final Function0 onGenerate;

    public ScreenStateFunction(List items, Set selected, GeneratorSettings settings,
            Function0 onAdd, Function1 onRemove, Function0 onFillBasics,
            Function1 onToggleEquipment, Function0 onOpenSettings, Function0 onGenerate, int mask) {
        this.items = items;
        this.selected = selected;
        this.settings = settings;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onFillBasics = onFillBasics;
        this.onToggleEquipment = onToggleEquipment;
        this.onOpenSettings = onOpenSettings;
        this.onGenerate = onGenerate;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) first;
        // The Integer argument is ignored. The constant passed to updateChangedFlags is the same on every
        // call, whatever changecode holds.
        int changecode = ((Integer) second).intValue();
        Function0 onOpenSettings = this.onOpenSettings;
        Function0 onGenerate = this.onGenerate;
        // The order matters because neighbouring parameters share types: onAdd, onFillBasics,
        // onOpenSettings and onGenerate are all Function0, so a swap would still compile.
        ApplianceScreensKt.HomeTab(this.items,
                this.selected,
                this.settings,
                this.onAdd,
                this.onRemove,
                this.onFillBasics,
                this.onToggleEquipment,
                onOpenSettings,
                onGenerate,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(12585985));
        return Unit.INSTANCE;
    }
}
