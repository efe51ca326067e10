/*
 * Draws one text button whose click handler is kept across recompositions. The index picks one of
 * two variants, which differ only in the replace-group key, the int passed to
 * PermissionResultLambda (0 or 1) and the ComposableLambdaCache field shown as content. Both
 * variants honor the skip check, open a replace group, reuse or rebuild the handler, close the
 * group and pass the handler to ButtonComposable.TextButton.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.ButtonComposable;

public final class ActionRowLambda implements Function2 {
	public final int index;
	public final Function1 content;

	public ActionRowLambda(Function1 content, int index) {
		this.index = index;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composerArg, Object changed) {
		// Any nonzero index takes this branch, not only 1.
		if (this.index != 0) {
			Composer composer = (Composer) composerArg;
			// Skip this group when nothing changed and the composer allows skipping.
			if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			composer.startReplaceGroup(1678923226);
			// The stored handler wraps content, so it is rebuilt when content is a different
			// instance; otherwise the same handler object is reused on each recomposition.
			boolean changedInstance = composer.changedInstance(this.content);
			Object remembered = composer.rememberedValue();
			// Empty marks a slot that was never written, so the first composition always builds
			// the handler.
			if (changedInstance || remembered == Composer.Companion.getEmpty()) {
				remembered = new PermissionResultLambda(this.content, 1);
				composer.updateRememberedValue(remembered);
			}
			// This must pair with startReplaceGroup above; the early skip return happens before
			// the group opens, so it needs no matching end.
			composer.endReplaceGroup();
			ButtonComposable.TextButton((Function0) remembered, null, false, null, null, null, ComposableLambdaCache.textButtonSecond, composer, 805306368, 510);
			return Unit.INSTANCE;
		}
		else {
			Composer composer2 = (Composer) composerArg;
			if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
				composer2.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			composer2.startReplaceGroup(1678918905);
			boolean changedInstance2 = composer2.changedInstance(this.content);
			Object remembered2 = composer2.rememberedValue();
			if (changedInstance2 || remembered2 == Composer.Companion.getEmpty()) {
				remembered2 = new PermissionResultLambda(this.content, 0);
				composer2.updateRememberedValue(remembered2);
			}
			composer2.endReplaceGroup();
			ButtonComposable.TextButton((Function0) remembered2, null, false, null, null, null, ComposableLambdaCache.textButtonFirst, composer2, 805306368, 510);
			return Unit.INSTANCE;
		}
	}
}
