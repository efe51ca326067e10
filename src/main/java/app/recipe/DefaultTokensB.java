package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DefaultTokensB {
	/**
	 * Holds one shared instance, built once when the class loads.
	 */
	public static final ComposableLambda defaultStyleB = ComposableLambdaKt.composableLambdaInstance(-638230385, false, ItemLambdas.textButtonSection);
}
