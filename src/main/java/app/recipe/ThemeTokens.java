package app.recipe;

/**
 * Shared instances, one per content lambda, built once when this class initializes and reused by
 * every reader. For example, TokenContentLambda reads tokenZ and tokenAV. Field names do not
 * follow the wrapped lambdas, so tokenAV wraps plainTextButton.
 */
public abstract class ThemeTokens {
	public static final W.a_2 tokenA;
	public static final W.a_2 tokenAA;
	public static final W.a_2 tokenAB;
	public static final W.a_2 tokenAC;
	public static final W.a_2 tokenAD;
	public static final W.a_2 tokenAE;
	public static final W.a_2 tokenAF;
	public static final W.a_2 tokenAG;
	public static final W.a_2 tokenAH;
	public static final W.a_2 tokenAI;
	public static final W.a_2 tokenAJ;
	public static final W.a_2 tokenAK;
	public static final W.a_2 tokenAL;
	public static final W.a_2 tokenAM;
	public static final W.a_2 tokenAN;
	public static final W.a_2 tokenAO;
	public static final W.a_2 tokenAP;
	public static final W.a_2 tokenAQ;
	public static final W.a_2 tokenAR;
	public static final W.a_2 tokenAS;
	public static final W.a_2 tokenAT;
	public static final W.a_2 tokenAU;
	public static final W.a_2 tokenAV;
	public static final W.a_2 tokenAW;
	public static final W.a_2 tokenAX;
	public static final W.a_2 tokenAY;
	public static final W.a_2 tokenAZ;
	public static final W.a_2 tokenB;
	public static final W.a_2 tokenBA;
	public static final W.a_2 tokenBB;
	public static final W.a_2 tokenBC;
	public static final W.a_2 tokenBD;
	public static final W.a_2 tokenC;
	public static final W.a_2 tokenD;
	public static final W.a_2 tokenE;
	public static final W.a_2 tokenF;
	public static final W.a_2 tokenG;
	public static final W.a_2 tokenH;
	public static final W.a_2 tokenI;
	public static final W.a_2 tokenJ;
	public static final W.a_2 tokenK;
	public static final W.a_2 tokenL;
	public static final W.a_2 tokenM;
	public static final W.a_2 tokenN;
	public static final W.a_2 tokenO;
	public static final W.a_2 tokenP;
	public static final W.a_2 tokenQ;
	public static final W.a_2 tokenR;
	public static final W.a_2 tokenS;
	public static final W.a_2 tokenT;
	public static final W.a_2 tokenU;
	public static final W.a_2 tokenV;
	public static final W.a_2 tokenW;
	public static final W.a_2 tokenX;
	public static final W.a_2 tokenY;
	public static final W.a_2 tokenZ;

	static {
		// Every field is final and must be set exactly once in this block. The assignments also
		// initialize ComposeLambdas, ButtonPreviews and ItemLambdas. If one of those classes reads
		// ThemeTokens during its own initialization, it sees null for any field not yet assigned
		// here.
		tokenA = new W.a_2(-138912969, ComposeLambdas.SearchBar, false);
		tokenB = new W.a_2(273393895, ComposeLambdas.DialogBody, false);
		tokenC = new W.a_2(114950218, ButtonPreviews.renderItem, false);
		tokenD = new W.a_2(769342387, ItemLambdas.firstOptionItem, false);
		tokenE = new W.a_2(1599236192, ItemLambdas.outlinedButtonItem, false);
		tokenF = new W.a_2(261014548, ItemLambdas.playlistAddButton, false);
		tokenG = new W.a_2(365594320, ItemLambdas.itemSection, false);
		tokenH = new W.a_2(96428942, ItemLambdas.itemSectionB, false);
		tokenI = new W.a_2(-1198810532, ItemLambdas.buttonSection, false);
		tokenJ = new W.a_2(-307319125, ButtonPreviews.itemCaption, false);
		tokenK = new W.a_2(-2125311310, ComposeLambdas.EmptyStateText, false);
		tokenL = new W.a_2(1984559649, ButtonPreviews.cardSummary, false);
		tokenM = new W.a_2(889256289, ButtonPreviews.cardKitchen, false);
		tokenN = new W.a_2(-117240188, ButtonPreviews.buttonPlain, false);
		tokenO = new W.a_2(-1698328937, ButtonPreviews.textButtonFifth, false);
		tokenP = new W.a_2(-1313881452, ButtonPreviews.textButtonSixth, false);
		tokenQ = new W.a_2(-1990332290, ComposeLambdas.LoadingText, false);
		tokenR = new W.a_2(-119996103, ButtonPreviews.buttonNoIcon, false);
		tokenS = new W.a_2(-321067077, ButtonPreviews.outlinedButtonVote, false);
		tokenT = new W.a_2(1748855351, ButtonPreviews.buttonSeventh, false);
		tokenU = new W.a_2(112402986, ButtonPreviews.textButtonEighth, false);
		tokenV = new W.a_2(747040353, ButtonPreviews.textButtonNinth, false);
		tokenW = new W.a_2(-963598517, ComposeLambdas.DialogTitle, false);
		tokenX = new W.a_2(1331711772, ComposeLambdas.ListHeader, false);
		tokenY = new W.a_2(1307333331, ComposeLambdas.ListFooter, false);
		tokenZ = new W.a_2(-1159446502, ButtonPreviews.renderTextButtonContent, false);
		tokenAA = new W.a_2(-1959519200, ComposeLambdas.ToolbarTitle, false);
		tokenAB = new W.a_2(-1017166328, ButtonPreviews.renderButtonWithIcon, false);
		tokenAC = new W.a_2(-891450742, ButtonPreviews.renderLogoutButton, false);
		tokenAD = new W.a_2(-86506340, ComposeLambdas.TooltipText, false);
		tokenAE = new W.a_2(-1429855828, ButtonPreviews.renderRefreshButton, false);
		tokenAF = new W.a_2(-1859660960, ComposeLambdas.BannerText, false);
		tokenAG = new W.a_2(1390362007, ComposeLambdas.ChipLabel, false);
		tokenAH = new W.a_2(1368408317, ButtonPreviews.renderTitledItem, false);
		tokenAI = new W.a_2(-803218936, ButtonPreviews.renderButtonContent, false);
		tokenAJ = new W.a_2(1869832578, ButtonPreviews.buttonLast, false);
		tokenAK = new W.a_2(599748882, ItemLambdas.textButtonLabel, false);
		tokenAL = new W.a_2(1981898417, ItemLambdas.spacerItem, false);
		tokenAM = new W.a_2(517105714, ItemLambdas.versionCard, false);
		tokenAN = new W.a_2(-106245660, ItemLambdas.iconItem, false);
		tokenAO = new W.a_2(-1635570419, ItemLambdas.securityIconItem, false);
		tokenAP = new W.a_2(-1381181012, ItemLambdas.dividerItem, false);
		tokenAQ = new W.a_2(-342840904, ItemLambdas.openInNewButton, false);
		tokenAR = new W.a_2(-618012791, ItemLambdas.scienceIconItem, false);
		tokenAS = new W.a_2(165937910, ItemLambdas.deleteSweepButton, false);
		tokenAT = new W.a_2(420327317, ItemLambdas.historyToggleButton, false);
		tokenAU = new W.a_2(1270650268, ItemLambdas.buttonLabel, false);
		tokenAV = new W.a_2(406612523, ItemLambdas.plainTextButton, false);
		tokenAW = new W.a_2(953124272, ComposeLambdas.TabLabel, false);
		tokenAX = new W.a_2(162512705, ComposeLambdas.ClearIcon, false);
		tokenAY = new W.a_2(1757577016, ComposeLambdas.MenuItemText, false);
		tokenAZ = new W.a_2(1341048640, ItemLambdas.itemText, false);
		tokenBA = new W.a_2(2042567576, ComposeLambdas.ToastText, false);
		tokenBB = new W.a_2(1938024841, ItemLambdas.buttonLabel2, false);
		tokenBC = new W.a_2(-25127531, ComposeLambdas.RemoveIcon, false);
		tokenBD = new W.a_2(-1501657282, ComposeLambdas.FooterLabel, false);
	}
}
