package app.recipe;

/**
 * Same shape as ActionRowLambda, but action is passed straight through without a remembered
 * wrapper.
 */
public final class TokenContentLambda implements y3.e_2 {
	public final int index;
	public final y3.a_2 action;

	public TokenContentLambda(int type, y3.a_2 callback) {
		this.index = type;
		this.action = callback;
	}

	@Override
	public final Object invoke(Object composerArg, Object changed) {
		// Index 0 uses tokenZ; every other index, not just 1, uses tokenAV.
		if (this.index != 0) {
			O.p_2 composer = (O.p_2) composerArg;
			// Skip this group when nothing changed and the composer allows skipping.
			if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
				composer.L();
				return l3.y_2.a;
			}
			L.N0_2.k(this.action, null, false, null, null, null, ThemeTokens.tokenAV, composer, 805306368, 510);
			return l3.y_2.a;
		}
		else {
			O.p_2 composer2 = (O.p_2) composerArg;
			if ((((Number) changed).intValue() & 3) == 2 && composer2.x()) {
				composer2.L();
				return l3.y_2.a;
			}
			L.N0_2.k(this.action, null, false, null, null, null, ThemeTokens.tokenZ, composer2, 805306368, 510);
			return l3.y_2.a;
		}
	}
}
