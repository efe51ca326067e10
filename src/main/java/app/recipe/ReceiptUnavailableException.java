/*
 * An IOException with a fixed message stating that a generation receipt is gone.
 */
package app.recipe;

import java.io.IOException;

public final class ReceiptUnavailableException extends IOException {
	public ReceiptUnavailableException() {
		super("Generation receipt is no longer available");
	}
}
