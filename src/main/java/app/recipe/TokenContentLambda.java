/*
 * Draws a text button that runs action on click; index picks the content: 0 uses
 * ThemeTokens.tokenZ and any other value tokenAV. Both branches honor the skip check, then call
 * ButtonComposable.TextButton with the same fixed arguments.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.ButtonComposable;

public final class TokenContentLambda implements Function2 {
	public final int index;
	public final Function0 action;

	/**
	 * Unlike ActionRowLambda, the action is not remembered, so whatever instance is stored here
	 * reaches TextButton as given.
	 */
	public TokenContentLambda(int type, Function0 callback) {
		this.index = type;
		this.action = callback;
	}

	@Override
	public final Object invoke(Object composerArg, Object changed) {
		if (this.index != 0) {
			Composer composer = (Composer) composerArg;
			// Skip this group when nothing changed and the composer allows skipping.
			if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			ButtonComposable.TextButton(this.action, null, false, null, null, null, ThemeTokens.tokenAV, composer, 805306368, 510);
			return Unit.INSTANCE;
		}
		else {
			Composer composer2 = (Composer) composerArg;
			if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
				composer2.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			ButtonComposable.TextButton(this.action, null, false, null, null, null, ThemeTokens.tokenZ, composer2, 805306368, 510);
			return Unit.INSTANCE;
		}
	}
}
