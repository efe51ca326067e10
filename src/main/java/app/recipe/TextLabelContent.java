package app.recipe;

/**
 * Both index branches behave the same. text goes through textProvider with the composer and 0, and
 * the result is shown.
 */
public final class TextLabelContent implements y3.e_2 {
	public final int index;
	public final y3.f_2 textProvider;
	public final String text;

	public TextLabelContent(y3.f_2 textProvider, String text, int type) {
		this.index = type;
		this.textProvider = textProvider;
		this.text = text;
	}

	@Override
	public final Object invoke(Object composerArg, Object changed) {
		if (this.index != 0) {
			O.p_2 composer = (O.p_2) composerArg;
			// Skip this group when nothing changed and the composer allows skipping.
			if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
				composer.L();
				return l3.y_2.a;
			}
			Integer num = 0;
			// textProvider must return a String; any other result throws ClassCastException here.
			L.j3.b((String) this.textProvider.invoke(this.text, composer, num), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
			return l3.y_2.a;
		}
		else {
			O.p_2 composer2 = (O.p_2) composerArg;
			if ((((Number) changed).intValue() & 3) == 2 && composer2.x()) {
				composer2.L();
				return l3.y_2.a;
			}
			Integer num2 = 0;
			L.j3.b((String) this.textProvider.invoke(this.text, composer2, num2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
			return l3.y_2.a;
		}
	}
}
