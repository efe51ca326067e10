/*
 * An IOException carrying a caller-supplied message, so IOException handlers also catch it.
 */
package app.recipe;

import java.io.IOException;

public final class RecipeException extends IOException {
	public RecipeException(String message) {
		super(message);
	}
}
