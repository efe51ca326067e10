/*
 * Draws one Text whose string comes from textProvider, called with text, the composer and 0. Both
 * index branches do the same: skip when allowed, otherwise resolve the string and pass it to
 * TextComposable.Text with every other argument fixed.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import material.TextComposable;

public final class TextLabelContent implements Function2 {
	public final int index;
	public final Function3 textProvider;
	public final String text;

	public TextLabelContent(Function3 textProvider, String text, int type) {
		this.index = type;
		this.textProvider = textProvider;
		this.text = text;
	}

	@Override
	public final Object invoke(Object composerArg, Object changed) {
		// Any nonzero index takes this branch; both branches are identical, so index does not
		// change what is drawn.
		if (this.index != 0) {
			Composer composer = (Composer) composerArg;
			// Skip this group when nothing changed and the composer allows skipping.
			if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			Integer num = 0;
			// The String cast throws ClassCastException if textProvider returns another type.
			TextComposable.Text((String) this.textProvider.invoke(this.text, composer, num), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
			return Unit.INSTANCE;
		}
		else {
			Composer composer2 = (Composer) composerArg;
			if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
				composer2.skipToGroupEnd();
				return Unit.INSTANCE;
			}
			Integer num2 = 0;
			TextComposable.Text((String) this.textProvider.invoke(this.text, composer2, num2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
			return Unit.INSTANCE;
		}
	}
}
