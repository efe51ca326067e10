/*
 * Holds ComposableLambda references that are created once, when the class is initialized, and
 * shared by every reader. Most fields cast a lambda taken from ButtonPreviews, ComposeLambdas or
 * ItemLambdas to ComposableLambda. That cast is checked at run time, so a getter that returns any
 * other kind of function makes class initialization fail with ClassCastException. Every later
 * access to the class then fails as well. The three image fields instead build new instances
 * around SubcomposeImageLambda bodies.
 */
package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableLambdaRegistry {
    /**
     * The intermediate (Object) cast only lets javac accept the cast from the getter's declared
     * type. The JVM still checks the real ComposableLambda type when the class is initialized.
     */
    public static final ComposableLambda itemTitledText = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getItemTitledText();
    public static final ComposableLambda searchLabel = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getSearchLabel();
    public static final ComposableLambda searchPlaceholder = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getSearchPlaceholder();
    public static final ComposableLambda searchIcon = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getSearchIcon();
    public static final ComposableLambda ingredientsLabel = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getIngredientsLabel();
    public static final ComposableLambda ingredientsPlaceholder = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getIngredientsPlaceholder();
    public static final ComposableLambda colorSchemeSwatches = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getColorSchemeSwatches();
    public static final ComposableLambda outlinedButtonFilterOff = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getOutlinedButtonFilterOff();
    public static final ComposableLambda buttonKitchenIcon = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getButtonKitchenIcon();
    /**
     * composableLambdaInstance wraps the content body under key 312970134 with tracking set to
     * false. Compose uses the key to identify this lambda's group. The three image wrappers each
     * have their own key, and changing a key changes that group identity.
     */
    public static final ComposableLambda imageContent = ComposableLambdaKt.composableLambdaInstance(312970134, false, SubcomposeImageLambda.content);
    /**
     * Same wrapping for the error body, under its own key.
     */
    public static final ComposableLambda imageError = ComposableLambdaKt.composableLambdaInstance(2073446140, false, SubcomposeImageLambda.error);
    /**
     * Same wrapping for the placeholder body, under its own key.
     */
    public static final ComposableLambda imagePlaceholder = ComposableLambdaKt.composableLambdaInstance(1244531232, false, SubcomposeImageLambda.placeholder);
    public static final ComposableLambda emptyStateText = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getEmptyStateText();
    public static final ComposableLambda catalogPlaceholderTiles = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getCatalogPlaceholderTiles();
    public static final ComposableLambda cardSummary = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getCardSummary();
    public static final ComposableLambda outlinedButtonPlain = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getOutlinedButtonPlain();
    public static final ComposableLambda outlinedButtonAlt = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getOutlinedButtonAlt();
    public static final ComposableLambda buttonAlt = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getButtonAlt();
    /** The history list's empty state (RecipeListContent). */
    public static final ComposableLambda historyEmptyItem = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getHistoryEmptyItem();
}
