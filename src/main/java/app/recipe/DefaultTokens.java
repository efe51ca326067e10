package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds one shared instance, built once when the class loads.
 */
public abstract class DefaultTokens {
	public static final ComposableLambda defaultStyle = ComposableLambdaKt.composableLambdaInstance(-852579490, false, ButtonPreviews.outlinedButtonReset);
}
