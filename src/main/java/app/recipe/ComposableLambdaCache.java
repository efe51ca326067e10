package app.recipe;

import composable.ComposableBlock;

/**
 * Holders created once at class load and shared by all callers. Each one wraps an existing lambda
 * under its own integer key.
 */
public abstract class ComposableLambdaCache {
    public static final ComposableBlock textButtonFirst = new ComposableBlock(-2005687872, ButtonPreviews.textButtonFirst, false);
    public static final ComposableBlock textButtonSecond = new ComposableBlock(982137026, ButtonPreviews.textButtonSecond, false);
    public static final ComposableBlock headerLabel = new ComposableBlock(387571399, ComposeLambdas.HeaderLabel, false);
    public static final ComposableBlock textButtonThird = new ComposableBlock(537282491, ButtonPreviews.textButtonThird, false);
}
