package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;


/**
 * Holders created once at class load and shared by all callers. The composable lambdas of
 * ButtonPreviews and ComposeLambdas already are ComposableLambdas (the Compose compiler makes them
 * so), and a second wrapper would fail to call them, so each holder is the lambda itself.
 */
public abstract class ComposableLambdaCache {
    public static final ComposableLambda textButtonFirst = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getTextButtonFirst();
    public static final ComposableLambda textButtonSecond = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getTextButtonSecond();
    public static final ComposableLambda versionText = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getVersionText();
    public static final ComposableLambda textButtonThird = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getTextButtonThird();
}
