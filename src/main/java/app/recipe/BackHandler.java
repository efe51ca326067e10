package app.recipe;

import java.util.List;

/**
 * Kind 1 signs out. Every other kind handles back: it closes an open recipe, or cancels the search
 * when none is open.
 */
public final class BackHandler implements y3.Function0 {
    public final int kind;
    public final CatalogViewModel viewModel;
    public final O.Z_2 state;

    public BackHandler(CatalogViewModel viewModel, O.Z_2 state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        CatalogViewModel viewModel = this.viewModel;
        l3.Unit unit = l3.Unit.INSTANCE;
        O.Z_2 state = this.state;
        switch (kind) {
            case 0:
                // While a recipe is shown, back only clears it; the search is cancelled only when
                // none is shown.
                if ((Recipe) state.getValue() != null) {
                    state.setValue(null);
                } else {
                    viewModel.cancelSearch();
                }
                return unit;
            case 1:
                {
                    state.setValue(Boolean.FALSE);
                    CatalogViewModel model = this.viewModel;
                    app.storage.RecipeStorage storage = model.prefsStore;
                    // Tokens are read before anything is reset, so the logout job receives the
                    // session that was current.
                    SessionTokens tokens = storage.loadSession();
                    // The id from resetRequests is taken before jobs are cancelled and is handed
                    // to the logout job.
                    long requestId = model.resetRequests();
                    J3.n0_2 saveJob = model.saveJob;
                    if (saveJob != null) {
                        saveJob.a(null);
                    }
                    model.saveJob = null;
                    // The stored session is cleared only if it still matches the tokens read
                    // above.
                    storage.clearSessionIfMatches(tokens);
                    AuthSession session = new AuthSession();
                    M3.J authFlow = model.filterStateFlow;
                    authFlow.getClass();
                    authFlow.i(null, session);
                    model.switchOwner(null);
                    // Any earlier load job is cancelled before the logout job replaces it, so only
                    // one runs.
                    J3.n0_2 loadJob = model.loadJob;
                    if (loadJob != null) {
                        loadJob.a(null);
                    }
                    model.loadJob = J3.E_2.r(androidx.lifecycle.P_2.h(model), null, new LogoutSuspendLambda(model, tokens, requestId, null), 3);
                    return unit;
                }
            default:
                {
                    List categories = ApplianceScreensKt.applianceCategories;
                    if ((Recipe) state.getValue() != null) {
                        state.setValue(null);
                    } else {
                        viewModel.cancelSearch();
                    }
                    return unit;
                }
        }
    }
}
