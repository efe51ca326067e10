/*
 * Opens one of three pages through the given UriHandler when invoked: index 0 a fixed external
 * address, 1 the /privacy/ path, and any other value the /auth/register path, the last two built
 * by AuthUtils.buildApiUrl.
 */
package app.recipe;

import androidx.compose.ui.platform.UriHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {
	public final int index;
	public final UriHandler navigator;

	public OpenUrlAction(UriHandler navigator, int type) {
		this.index = type;
		this.navigator = navigator;
	}

	@Override
	public final Object invoke() {
		if (this.index == 0) {
			this.navigator.openUri("https://yandex.ru/legal/confidential/");
			return Unit.INSTANCE;
		}
		else if (this.index == 1) {
			this.navigator.openUri(AuthUtils.buildApiUrl("/privacy/"));
			return Unit.INSTANCE;
		}
		else {
			this.navigator.openUri(AuthUtils.buildApiUrl("/auth/register"));
			return Unit.INSTANCE;
		}
	}
}
