package app.recipe;

/**
 * Composable content that remembers a PermissionResultLambda over content and hands it on. The
 * index picks the variant and the cached lambda: index 0 gets variant 0 and lambdaOne, any other
 * index gets variant 1 and lambdaTwo.
 */
public final class ActionRowLambda implements y3.e_2 {
	public final int index;
	public final y3.c_2 content;

	public ActionRowLambda(y3.c_2 content, int index) {
		this.index = index;
		this.content = content;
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
			composer.Q(1678923226);
			boolean changedInstance = composer.f(this.content);
			Object remembered = composer.G();
			// A new PermissionResultLambda is built only when content changed or nothing is stored
			// yet, so recompositions with the same content reuse one instance.
			if (changedInstance || remembered == O.l_2.a) {
				remembered = new PermissionResultLambda(this.content, 1);
				composer.a0(remembered);
			}
			composer.p(false);
			L.N0_2.k((y3.a_2) remembered, null, false, null, null, null, ComposableLambdaCache.lambdaTwo, composer, 805306368, 510);
			return l3.y_2.a;
		}
		else {
			O.p_2 composer2 = (O.p_2) composerArg;
			if ((((Number) changed).intValue() & 3) == 2 && composer2.x()) {
				composer2.L();
				return l3.y_2.a;
			}
			composer2.Q(1678918905);
			boolean changedInstance2 = composer2.f(this.content);
			Object remembered2 = composer2.G();
			if (changedInstance2 || remembered2 == O.l_2.a) {
				remembered2 = new PermissionResultLambda(this.content, 0);
				composer2.a0(remembered2);
			}
			composer2.p(false);
			L.N0_2.k((y3.a_2) remembered2, null, false, null, null, null, ComposableLambdaCache.lambdaOne, composer2, 805306368, 510);
			return l3.y_2.a;
		}
	}
}
