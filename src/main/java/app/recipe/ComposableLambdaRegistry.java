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
    public static final ComposableLambda itemTitledText = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getItemTitledText();
    public static final ComposableLambda cardTitle = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getCardTitle();
    public static final ComposableLambda cardSubtitle = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getCardSubtitle();
    public static final ComposableLambda errorMessage = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getErrorMessage();
    public static final ComposableLambda settingsTitle = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getSettingsTitle();
    public static final ComposableLambda primaryLabel = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getPrimaryLabel();
    public static final ComposableLambda secondaryLabel = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getSecondaryLabel();
    public static final ComposableLambda outlinedButtonFilterOff = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getOutlinedButtonFilterOff();
    public static final ComposableLambda buttonKitchenIcon = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getButtonKitchenIcon();
    /**
     * The content, error and placeholder blocks for a subcomposed image sit together, each under a
     * separate key, and each wraps the matching SubcomposeImageLambda field.
     */
    public static final ComposableLambda imageContent = ComposableLambdaKt.composableLambdaInstance(312970134, false, SubcomposeImageLambda.content);
    public static final ComposableLambda imageError = ComposableLambdaKt.composableLambdaInstance(2073446140, false, SubcomposeImageLambda.error);
    public static final ComposableLambda imagePlaceholder = ComposableLambdaKt.composableLambdaInstance(1244531232, false, SubcomposeImageLambda.placeholder);
    public static final ComposableLambda emptyStateText = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getEmptyStateText();
    public static final ComposableLambda loadingText = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getLoadingText();
    public static final ComposableLambda cardSummary = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getCardSummary();
    public static final ComposableLambda outlinedButtonPlain = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getOutlinedButtonPlain();
    public static final ComposableLambda outlinedButtonAlt = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getOutlinedButtonAlt();
    public static final ComposableLambda buttonAlt = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getButtonAlt();
    /** The history list's empty state (RecipeListContent). */
    public static final ComposableLambda lambdaA = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getHistoryEmptyItem();
}
