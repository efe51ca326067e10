package app.recipe;

public abstract class DefaultTokensB {
	/**
	 * Holds one shared instance, built once when the class loads.
	 */
	public static final W.a_2 defaultStyleB = new W.a_2(-638230385, ItemLambdas.textButtonSection, false);
}
