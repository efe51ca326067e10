package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


/**
 * Static holders built once when the class loads. Callers reuse these instances instead of
 * wrapping the lambdas on each call.
 */
public abstract class ComposableLambdaRegistry {
    /**
     * Every entry here and in ComposableLambdaCache has its own integer key; so far no two share
     * one.
     */
    public static final ComposableLambda itemTitledText = ComposableLambdaKt.composableLambdaInstance(-1362980300, false, ButtonPreviews.itemTitledText);
    public static final ComposableLambda cardTitle = ComposableLambdaKt.composableLambdaInstance(594007497, false, ComposeLambdas.CardTitle);
    public static final ComposableLambda cardSubtitle = ComposableLambdaKt.composableLambdaInstance(1495075432, false, ComposeLambdas.CardSubtitle);
    public static final ComposableLambda errorMessage = ComposableLambdaKt.composableLambdaInstance(-1898823929, false, ComposeLambdas.ErrorMessage);
    public static final ComposableLambda settingsTitle = ComposableLambdaKt.composableLambdaInstance(1502530734, false, ComposeLambdas.SettingsTitle);
    public static final ComposableLambda primaryLabel = ComposableLambdaKt.composableLambdaInstance(-1607716224, false, ComposeLambdas.PrimaryLabel);
    public static final ComposableLambda secondaryLabel = ComposableLambdaKt.composableLambdaInstance(1030142815, false, ComposeLambdas.SecondaryLabel);
    public static final ComposableLambda outlinedButtonFilterOff = ComposableLambdaKt.composableLambdaInstance(-454853993, false, ButtonPreviews.outlinedButtonFilterOff);
    public static final ComposableLambda buttonKitchenIcon = ComposableLambdaKt.composableLambdaInstance(-1309334214, false, ButtonPreviews.buttonKitchenIcon);
    /**
     * The content, error and placeholder blocks for a subcomposed image sit together, each under a
     * separate key, and each wraps the matching SubcomposeImageLambda field.
     */
    public static final ComposableLambda imageContent = ComposableLambdaKt.composableLambdaInstance(312970134, false, SubcomposeImageLambda.content);
    public static final ComposableLambda imageError = ComposableLambdaKt.composableLambdaInstance(2073446140, false, SubcomposeImageLambda.error);
    public static final ComposableLambda imagePlaceholder = ComposableLambdaKt.composableLambdaInstance(1244531232, false, SubcomposeImageLambda.placeholder);
    public static final ComposableLambda emptyStateText = ComposableLambdaKt.composableLambdaInstance(1607694425, false, ComposeLambdas.EmptyStateText);
    public static final ComposableLambda loadingText = ComposableLambdaKt.composableLambdaInstance(-1191545072, false, ComposeLambdas.LoadingText);
    public static final ComposableLambda cardSummary = ComposableLambdaKt.composableLambdaInstance(-394550141, false, ButtonPreviews.cardSummary);
    public static final ComposableLambda outlinedButtonPlain = ComposableLambdaKt.composableLambdaInstance(1617477253, false, ButtonPreviews.outlinedButtonPlain);
    public static final ComposableLambda outlinedButtonAlt = ComposableLambdaKt.composableLambdaInstance(-1125164383, false, ButtonPreviews.outlinedButtonAlt);
    public static final ComposableLambda buttonAlt = ComposableLambdaKt.composableLambdaInstance(-1718386040, false, ButtonPreviews.buttonAlt);
}
