package app.recipe;

/**
 * Holds one shared instance, built once when the class loads.
 */
public abstract class DefaultTokens {
	public static final W.a_2 defaultStyle = new W.a_2(-852579490, ButtonPreviews.outlinedButtonReset, false);
}
