/*
 * Holds one shared composable lambda, read once from ButtonPreviews when the class initializes.
 */
package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultTokens {
	public static final ComposableLambda defaultStyle = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getOutlinedButtonReset();
}
