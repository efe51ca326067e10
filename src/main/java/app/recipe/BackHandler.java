/*
 * Handles a back or dismiss action for a RecipeViewModel and one MutableState, chosen by kind.
 * Kind 0 and every kind other than 1 run the same steps: they close an open recipe by clearing the
 * state, or they cancel the search when no recipe is open. Kind 1 signs out. It hides a flag,
 * drops the session in memory and in storage, and starts a background logout job that gets the old
 * tokens.
 */
package app.recipe;

public final class BackHandler implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final RecipeViewModel viewModel;
    public final androidx.compose.runtime.MutableState state;

    public BackHandler(RecipeViewModel viewModel, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        RecipeViewModel viewModel = this.viewModel;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.state;
        switch (kind) {
            case 0:
                // A non-null state means a recipe is open; closing it comes before cancelling the
                // search, so the search is cancelled only when no recipe is shown.
                if ((Recipe) state.getValue() != null) {
                    state.setValue(null);
                } else {
                    viewModel.cancelSearch();
                }
                return unit;
            case 1:
                {
                    state.setValue(Boolean.FALSE);
                    RecipeViewModel model = this.viewModel;
                    app.storage.RecipeStorage storage = model.prefsStore;
                    // Tokens are loaded before anything is cleared, so the logout job receives the
                    // session being ended; resetRequests yields the request id also handed to that
                    // job.
                    SessionTokens tokens = storage.loadSession();
                    long requestId = model.resetRequests();
                    kotlinx.coroutines.Job signInJob = model.signInJob;
                    // A running sign-in is cancelled and its reference dropped before the session
                    // is cleared.
                    if (signInJob != null) {
                        signInJob.cancel(null);
                    }
                    model.signInJob = null;
                    // Storage is cleared only through a comparison with the tokens read above.
                    storage.clearSessionIfMatches(tokens);
                    AuthSession session = new AuthSession();
                    kotlinx.coroutines.flow.MutableStateFlow authFlow = model.authSessionState;
                    authFlow.setValue(session);
                    // Switching the owner to null happens after the signed-out AuthSession is
                    // published.
                    model.switchOwner(null);
                    // Any earlier sign-out job is cancelled before the new one replaces it, so only
                    // one runs.
                    kotlinx.coroutines.Job signOutJob = model.signOutJob;
                    if (signOutJob != null) {
                        signOutJob.cancel(null);
                    }
                    model.signOutJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogoutSuspendLambda(model, tokens, requestId));
                    return unit;
                }
            default:
                {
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
