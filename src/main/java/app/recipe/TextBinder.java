/*
 * Defers a single-text composable until Compose invokes it with a Composer: SubtitleText for kind
 * 0, CaptionText for kind 1 and IngredientFormKt.SectionTitle for any other kind. Each branch
 * passes the stored text with flags from updateChangedFlags(1).
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBinder implements Function2 {
    public final int kind;
    public final String text;

    /**
     * Any kind other than 0 or 1, such as 2 or -1, renders a section title.
     */
    public TextBinder(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        switch (kind) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ApplianceScreensKt.SubtitleText(this.text, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ApplianceScreensKt.CaptionText(this.text, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    IngredientFormKt.SectionTitle(this.text, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
