package app.recipe;

public final class OpenUrlAction implements y3.a_2 {
	public final int index;
	public final A0.y0_2 navigator;

	public OpenUrlAction(A0.y0_2 navigator, int type) {
		this.index = type;
		this.navigator = navigator;
	}

	@Override
	public final Object invoke() {
		// Index 0 and 1 each open their own address; every other value, including negatives, opens
		// the register address.
		if (this.index == 0) {
			this.navigator.a("https://yandex.ru/legal/confidential/");
			return l3.y_2.a;
		}
		else if (this.index == 1) {
			this.navigator.a("https://recipe.service.example/privacy/");
			return l3.y_2.a;
		}
		else {
			this.navigator.a("https://service.example/auth/register");
			return l3.y_2.a;
		}
	}
}
