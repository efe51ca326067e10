package app.recipe;

import composable.ComposableBlock;

/**
 * Static holders built once when the class loads. Callers reuse these instances instead of
 * wrapping the lambdas on each call.
 */
public abstract class ComposableLambdaRegistry {
    /**
     * Every entry here and in ComposableLambdaCache has its own integer key; so far no two share
     * one.
     */
    public static final ComposableBlock itemTitledText = new ComposableBlock(-1362980300, ButtonPreviews.itemTitledText, false);
    public static final ComposableBlock cardTitle = new ComposableBlock(594007497, ComposeLambdas.CardTitle, false);
    public static final ComposableBlock cardSubtitle = new ComposableBlock(1495075432, ComposeLambdas.CardSubtitle, false);
    public static final ComposableBlock errorMessage = new ComposableBlock(-1898823929, ComposeLambdas.ErrorMessage, false);
    public static final ComposableBlock settingsTitle = new ComposableBlock(1502530734, ComposeLambdas.SettingsTitle, false);
    public static final ComposableBlock primaryLabel = new ComposableBlock(-1607716224, ComposeLambdas.PrimaryLabel, false);
    public static final ComposableBlock secondaryLabel = new ComposableBlock(1030142815, ComposeLambdas.SecondaryLabel, false);
    public static final ComposableBlock outlinedButtonFilterOff = new ComposableBlock(-454853993, ButtonPreviews.outlinedButtonFilterOff, false);
    public static final ComposableBlock buttonKitchenIcon = new ComposableBlock(-1309334214, ButtonPreviews.buttonKitchenIcon, false);
    /**
     * The content, error and placeholder blocks for a subcomposed image sit together, each under a
     * separate key, and each wraps the matching SubcomposeImageLambda field.
     */
    public static final ComposableBlock imageContent = new ComposableBlock(312970134, SubcomposeImageLambda.content, false);
    public static final ComposableBlock imageError = new ComposableBlock(2073446140, SubcomposeImageLambda.error, false);
    public static final ComposableBlock imagePlaceholder = new ComposableBlock(1244531232, SubcomposeImageLambda.placeholder, false);
    public static final ComposableBlock emptyStateText = new ComposableBlock(1607694425, ComposeLambdas.EmptyStateText, false);
    public static final ComposableBlock loadingText = new ComposableBlock(-1191545072, ComposeLambdas.LoadingText, false);
    public static final ComposableBlock cardSummary = new ComposableBlock(-394550141, ButtonPreviews.cardSummary, false);
    public static final ComposableBlock outlinedButtonPlain = new ComposableBlock(1617477253, ButtonPreviews.outlinedButtonPlain, false);
    public static final ComposableBlock outlinedButtonAlt = new ComposableBlock(-1125164383, ButtonPreviews.outlinedButtonAlt, false);
    public static final ComposableBlock buttonAlt = new ComposableBlock(-1718386040, ButtonPreviews.buttonAlt, false);
}
