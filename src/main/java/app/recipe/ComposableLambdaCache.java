package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


/**
 * Holders created once at class load and shared by all callers. Each one wraps an existing lambda
 * under its own integer key.
 */
public abstract class ComposableLambdaCache {
    public static final ComposableLambda textButtonFirst = ComposableLambdaKt.composableLambdaInstance(-2005687872, false, ButtonPreviews.textButtonFirst);
    public static final ComposableLambda textButtonSecond = ComposableLambdaKt.composableLambdaInstance(982137026, false, ButtonPreviews.textButtonSecond);
    public static final ComposableLambda headerLabel = ComposableLambdaKt.composableLambdaInstance(387571399, false, ComposeLambdas.HeaderLabel);
    public static final ComposableLambda textButtonThird = ComposableLambdaKt.composableLambdaInstance(537282491, false, ButtonPreviews.textButtonThird);
}
