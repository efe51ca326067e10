/*
 * Holds one shared composable lambda, read once from ItemLambdas when the class initializes.
 */
package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultTokensB {
	public static final ComposableLambda defaultStyleB = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getTextButtonSection();
}
