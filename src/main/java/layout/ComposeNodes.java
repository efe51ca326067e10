package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The parts of Compose's inlined Layout that code passing the Composer by hand calls: setting a node's
 * measure policy, locals, modifier and key hash (Updater.set), Modifier.composed with a merged content
 * lambda, and TextUnits in their packed form.
 */
public final class ComposeNodes {
    private ComposeNodes() {
    }

    /** Updater.set: stores value and applies block to the node when it changed. */
    public static <V> void set(Composer composer, V value, Function2<? super ComposeUiNode, ? super V, Unit> block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** The body of the key-hash update: remembers hash and applies block with value. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value,
            Function2<? super ComposeUiNode, ? super Integer, Unit> block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    /**
     * Modifier.composed with a merged content lambda as its factory: the runtime calls the factory as
     * (Modifier, Composer, Int) -> Modifier, which Kotlin will not accept in place of a composable type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier composed(Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** value.sp in its packed form. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
