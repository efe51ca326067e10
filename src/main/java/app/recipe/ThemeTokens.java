package app.recipe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared instances, one per content lambda, built once when this class initializes and reused by
 * every reader. For example, TokenContentLambda reads tokenZ and tokenAV. Field names do not
 * follow the wrapped lambdas, so tokenAV wraps plainTextButton.
 */
public abstract class ThemeTokens {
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
		// Every field is final and must be set exactly once in this block. The assignments also
		// initialize ComposeLambdas, ButtonPreviews and ItemLambdas. If one of those classes reads
		// ThemeTokens during its own initialization, it sees null for any field not yet assigned
		// here.
		tokenA = ComposableLambdaKt.composableLambdaInstance(-138912969, false, ComposeLambdas.SearchBar);
		tokenB = ComposableLambdaKt.composableLambdaInstance(273393895, false, ComposeLambdas.DialogBody);
		tokenC = ComposableLambdaKt.composableLambdaInstance(114950218, false, ButtonPreviews.renderItem);
		tokenD = ComposableLambdaKt.composableLambdaInstance(769342387, false, ItemLambdas.firstOptionItem);
		tokenE = ComposableLambdaKt.composableLambdaInstance(1599236192, false, ItemLambdas.outlinedButtonItem);
		tokenF = ComposableLambdaKt.composableLambdaInstance(261014548, false, ItemLambdas.playlistAddButton);
		tokenG = ComposableLambdaKt.composableLambdaInstance(365594320, false, ItemLambdas.itemSection);
		tokenH = ComposableLambdaKt.composableLambdaInstance(96428942, false, ItemLambdas.itemSectionB);
		tokenI = ComposableLambdaKt.composableLambdaInstance(-1198810532, false, ItemLambdas.buttonSection);
		tokenJ = ComposableLambdaKt.composableLambdaInstance(-307319125, false, ButtonPreviews.itemCaption);
		tokenK = ComposableLambdaKt.composableLambdaInstance(-2125311310, false, ComposeLambdas.EmptyStateText);
		tokenL = ComposableLambdaKt.composableLambdaInstance(1984559649, false, ButtonPreviews.cardSummary);
		tokenM = ComposableLambdaKt.composableLambdaInstance(889256289, false, ButtonPreviews.cardKitchen);
		tokenN = ComposableLambdaKt.composableLambdaInstance(-117240188, false, ButtonPreviews.buttonPlain);
		tokenO = ComposableLambdaKt.composableLambdaInstance(-1698328937, false, ButtonPreviews.textButtonFifth);
		tokenP = ComposableLambdaKt.composableLambdaInstance(-1313881452, false, ButtonPreviews.textButtonSixth);
		tokenQ = ComposableLambdaKt.composableLambdaInstance(-1990332290, false, ComposeLambdas.LoadingText);
		tokenR = ComposableLambdaKt.composableLambdaInstance(-119996103, false, ButtonPreviews.buttonNoIcon);
		tokenS = ComposableLambdaKt.composableLambdaInstance(-321067077, false, ButtonPreviews.outlinedButtonVote);
		tokenT = ComposableLambdaKt.composableLambdaInstance(1748855351, false, ButtonPreviews.buttonSeventh);
		tokenU = ComposableLambdaKt.composableLambdaInstance(112402986, false, ButtonPreviews.textButtonEighth);
		tokenV = ComposableLambdaKt.composableLambdaInstance(747040353, false, ButtonPreviews.textButtonNinth);
		tokenW = ComposableLambdaKt.composableLambdaInstance(-963598517, false, ComposeLambdas.DialogTitle);
		tokenX = ComposableLambdaKt.composableLambdaInstance(1331711772, false, ComposeLambdas.ListHeader);
		tokenY = ComposableLambdaKt.composableLambdaInstance(1307333331, false, ComposeLambdas.ListFooter);
		tokenZ = ComposableLambdaKt.composableLambdaInstance(-1159446502, false, ButtonPreviews.renderTextButtonContent);
		tokenAA = ComposableLambdaKt.composableLambdaInstance(-1959519200, false, ComposeLambdas.ToolbarTitle);
		tokenAB = ComposableLambdaKt.composableLambdaInstance(-1017166328, false, ButtonPreviews.renderButtonWithIcon);
		tokenAC = ComposableLambdaKt.composableLambdaInstance(-891450742, false, ButtonPreviews.renderLogoutButton);
		tokenAD = ComposableLambdaKt.composableLambdaInstance(-86506340, false, ComposeLambdas.TooltipText);
		tokenAE = ComposableLambdaKt.composableLambdaInstance(-1429855828, false, ButtonPreviews.renderRefreshButton);
		tokenAF = ComposableLambdaKt.composableLambdaInstance(-1859660960, false, ComposeLambdas.BannerText);
		tokenAG = ComposableLambdaKt.composableLambdaInstance(1390362007, false, ComposeLambdas.ChipLabel);
		tokenAH = ComposableLambdaKt.composableLambdaInstance(1368408317, false, ButtonPreviews.renderTitledItem);
		tokenAI = ComposableLambdaKt.composableLambdaInstance(-803218936, false, ButtonPreviews.renderButtonContent);
		tokenAJ = ComposableLambdaKt.composableLambdaInstance(1869832578, false, ButtonPreviews.buttonLast);
		tokenAK = ComposableLambdaKt.composableLambdaInstance(599748882, false, ItemLambdas.textButtonLabel);
		tokenAL = ComposableLambdaKt.composableLambdaInstance(1981898417, false, ItemLambdas.spacerItem);
		tokenAM = ComposableLambdaKt.composableLambdaInstance(517105714, false, ItemLambdas.versionCard);
		tokenAN = ComposableLambdaKt.composableLambdaInstance(-106245660, false, ItemLambdas.iconItem);
		tokenAO = ComposableLambdaKt.composableLambdaInstance(-1635570419, false, ItemLambdas.securityIconItem);
		tokenAP = ComposableLambdaKt.composableLambdaInstance(-1381181012, false, ItemLambdas.dividerItem);
		tokenAQ = ComposableLambdaKt.composableLambdaInstance(-342840904, false, ItemLambdas.openInNewButton);
		tokenAR = ComposableLambdaKt.composableLambdaInstance(-618012791, false, ItemLambdas.scienceIconItem);
		tokenAS = ComposableLambdaKt.composableLambdaInstance(165937910, false, ItemLambdas.deleteSweepButton);
		tokenAT = ComposableLambdaKt.composableLambdaInstance(420327317, false, ItemLambdas.historyToggleButton);
		tokenAU = ComposableLambdaKt.composableLambdaInstance(1270650268, false, ItemLambdas.buttonLabel);
		tokenAV = ComposableLambdaKt.composableLambdaInstance(406612523, false, ItemLambdas.plainTextButton);
		tokenAW = ComposableLambdaKt.composableLambdaInstance(953124272, false, ComposeLambdas.TabLabel);
		tokenAX = ComposableLambdaKt.composableLambdaInstance(162512705, false, ComposeLambdas.ClearIcon);
		tokenAY = ComposableLambdaKt.composableLambdaInstance(1757577016, false, ComposeLambdas.MenuItemText);
		tokenAZ = ComposableLambdaKt.composableLambdaInstance(1341048640, false, ItemLambdas.itemText);
		tokenBA = ComposableLambdaKt.composableLambdaInstance(2042567576, false, ComposeLambdas.ToastText);
		tokenBB = ComposableLambdaKt.composableLambdaInstance(1938024841, false, ItemLambdas.buttonLabel2);
		tokenBC = ComposableLambdaKt.composableLambdaInstance(-25127531, false, ComposeLambdas.RemoveIcon);
		tokenBD = ComposableLambdaKt.composableLambdaInstance(-1501657282, false, ComposeLambdas.FooterLabel);
	}
}
