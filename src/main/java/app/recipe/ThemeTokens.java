/*
 * Exposes fifty-eight composable lambdas as static finals: fifty-six set in the static block and
 * two by field initializers after it. Each value comes from a getter on one of three singleton
 * holders, ComposeLambdas, ButtonPreviews or ItemLambdas, and is cast through Object to
 * ComposableLambda. The first read of any field initializes the class, which calls all of these
 * getters at once in textual order.
 */
package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Shared instances, one per content lambda, built once when this class initializes and reused by
 * every reader. For example, TokenContentLambda reads tokenZ and tokenAV. Field names do not
 * follow the held lambdas, so tokenAV holds plainTextButton. The composable lambdas already are
 * ComposableLambdas (the Compose compiler makes them so), so each field is the lambda itself.
 */
public abstract class ThemeTokens {
	/**
	 * The fields are declared in string order of their names (A, AA to AZ, B, BA to BD, C to Z),
	 * while the static block assigns them A to Z, then AA to AZ, then BA to BD, so find a field's
	 * source by name, not by position. Java requires each of these blank finals to be assigned
	 * exactly once in the block, so a new field needs a matching assignment there and a dropped
	 * assignment fails to compile.
	 */
	public static final ComposableLambda tokenA;
	public static final ComposableLambda tokenAA;
	public static final ComposableLambda tokenAB;
	public static final ComposableLambda tokenAC;
	public static final ComposableLambda tokenAD;
	public static final ComposableLambda tokenAE;
	public static final ComposableLambda tokenAF;
	public static final ComposableLambda tokenAG;
	public static final ComposableLambda tokenAH;
	public static final ComposableLambda tokenAI;
	public static final ComposableLambda tokenAJ;
	public static final ComposableLambda tokenAK;
	public static final ComposableLambda tokenAL;
	public static final ComposableLambda tokenAM;
	public static final ComposableLambda tokenAN;
	public static final ComposableLambda tokenAO;
	public static final ComposableLambda tokenAP;
	public static final ComposableLambda tokenAQ;
	public static final ComposableLambda tokenAR;
	public static final ComposableLambda tokenAS;
	public static final ComposableLambda tokenAT;
	public static final ComposableLambda tokenAU;
	public static final ComposableLambda tokenAV;
	public static final ComposableLambda tokenAW;
	public static final ComposableLambda tokenAX;
	public static final ComposableLambda tokenAY;
	public static final ComposableLambda tokenAZ;
	public static final ComposableLambda tokenB;
	public static final ComposableLambda tokenBA;
	public static final ComposableLambda tokenBB;
	public static final ComposableLambda tokenBC;
	public static final ComposableLambda tokenBD;
	public static final ComposableLambda tokenC;
	public static final ComposableLambda tokenD;
	public static final ComposableLambda tokenE;
	public static final ComposableLambda tokenF;
	public static final ComposableLambda tokenG;
	public static final ComposableLambda tokenH;
	public static final ComposableLambda tokenI;
	public static final ComposableLambda tokenJ;
	public static final ComposableLambda tokenK;
	public static final ComposableLambda tokenL;
	public static final ComposableLambda tokenM;
	public static final ComposableLambda tokenN;
	public static final ComposableLambda tokenO;
	public static final ComposableLambda tokenP;
	public static final ComposableLambda tokenQ;
	public static final ComposableLambda tokenR;
	public static final ComposableLambda tokenS;
	public static final ComposableLambda tokenT;
	public static final ComposableLambda tokenU;
	public static final ComposableLambda tokenV;
	public static final ComposableLambda tokenW;
	public static final ComposableLambda tokenX;
	public static final ComposableLambda tokenY;
	public static final ComposableLambda tokenZ;

	static {
		// ComposeLambdas supplies A, B, K, Q, W to Y, AA, AD, AF, AG, AW to AY, BA, BC and BD.
		tokenA = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getSearchBar();
		// If any getter returns something that is not a ComposableLambda, the cast throws, class
		// initialization fails, and every later use of ThemeTokens fails with
		// NoClassDefFoundError.
		tokenB = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getDialogBody();
		// ButtonPreviews supplies C, J, L to P, R to V, Z, AB, AC, AE and AH to AJ.
		tokenC = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getRenderItem();
		// ItemLambdas supplies D to I, AK to AV, AZ and BB.
		tokenD = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getFirstOptionItem();
		tokenE = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getOutlinedButtonItem();
		tokenF = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getPlaylistAddButton();
		tokenG = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getItemSection();
		tokenH = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getItemSectionB();
		// getButtonSection differs from getTextButtonSection, which DefaultTokensB holds.
		tokenI = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getButtonSection();
		tokenJ = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getItemCaption();
		tokenK = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getEmptyStateText();
		tokenL = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getCardSummary();
		tokenM = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getCardKitchen();
		tokenN = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getButtonPlain();
		tokenO = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getTextButtonFifth();
		tokenP = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getTextButtonSixth();
		tokenQ = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getCatalogPlaceholderTiles();
		tokenR = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getButtonNoIcon();
		tokenS = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getOutlinedButtonVote();
		tokenT = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getButtonSeventh();
		// tokenU reads getTextButtonEighth and tokenAJ reads getButtonEighth; these are separate
		// getters, so the two fields are not interchangeable.
		tokenU = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getTextButtonEighth();
		tokenV = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getTextButtonNinth();
		tokenW = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getDialogTitle();
		tokenX = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getHistoryEmptyHint();
		tokenY = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getHistoryEmptyIcon();
		// TokenContentLambda shows this one for index 0.
		tokenZ = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getRenderTextButtonContent();
		tokenAA = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getGeneratingScreen();
		tokenAB = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getRenderButtonWithIcon();
		tokenAC = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getRenderLogoutButton();
		tokenAD = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getVegetarianTag();
		tokenAE = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getRenderRefreshButton();
		tokenAF = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getVeganTag();
		tokenAG = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getHalalTag();
		tokenAH = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getRenderTitledItem();
		tokenAI = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getRenderTextButton();
		tokenAJ = (ComposableLambda) (Object) ButtonPreviews.INSTANCE.getButtonEighth();
		tokenAK = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getTextButtonLabel();
		tokenAL = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getSpacerItem();
		tokenAM = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getVersionCard();
		tokenAN = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getIconItem();
		tokenAO = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getSecurityIconItem();
		tokenAP = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getDividerItem();
		tokenAQ = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getOpenInNewButton();
		tokenAR = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getScienceIconItem();
		tokenAS = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getDeleteSweepButton();
		tokenAT = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getHistoryToggleButton();
		tokenAU = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getButtonLabel();
		// TokenContentLambda shows this one for any nonzero index.
		tokenAV = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getPlainTextButton();
		tokenAW = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getFavoritesEmptyText();
		tokenAX = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getOpenSavedText();
		tokenAY = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getRecipeSavedText();
		tokenAZ = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getItemText();
		tokenBA = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getClearActionIcon();
		// getButtonLabel2 is a separate getter from getButtonLabel, which tokenAU reads.
		tokenBB = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getButtonLabel2();
		tokenBC = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getRemoveIcon();
		// The two fields declared below are assigned only after this block ends, so code in this
		// block would not yet see their values.
		tokenBD = (ComposableLambda) (Object) ComposeLambdas.INSTANCE.getAddIcon();
	}

	/** Recipe detail's steps heading and the settings sheet's title (RecipeScreenContent2). */
	public static final ComposableLambda recipeStepsHeading = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getRecipeStepsHeading();
	/**
	 * Static blocks and field initializers run in textual order, so this runs after every token
	 * above is set; like recipeStepsHeading it reads ItemLambdas.
	 */
	public static final ComposableLambda settingsHeader = (ComposableLambda) (Object) ItemLambdas.INSTANCE.getSettingsHeader();
}
