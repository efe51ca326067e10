package app.recipe;

import java.util.List;

/**
 * Commits loaded entries only if this is still the latest session request.
 */
public final class SessionCommitAction implements y3.Function0 {
    public final long requestId;
    public final CatalogViewModel viewModel;
    public final SessionInfo session;
    public final List entries;
    public final String ownerScope;

    public SessionCommitAction(long requestId, CatalogViewModel viewModel, SessionInfo session, List entries, String ownerScope) {
        this.requestId = requestId;
        this.viewModel = viewModel;
        this.session = session;
        this.entries = entries;
        this.ownerScope = ownerScope;
    }

    @Override
    public final Object invoke() {
        CatalogViewModel viewModel = this.viewModel;
        long current = viewModel.sessionRequestId;
        // Both must hold: the request id still matches and savedSession is the very same object,
        // compared by reference. Otherwise the result is dropped without any change.
        if (this.requestId == current && viewModel.savedSession == session) {
            M3.J languages = viewModel.languageState;
            List entries = this.entries;
            // Entries are published and saved under ownerScope before the pending generation and
            // savedSession are cleared. Loading is reset last, followed by Checking.
            languages.h(entries);
            String ownerScope = this.ownerScope;
            app.storage.RecipeStorage storage = viewModel.prefsStore;
            storage.saveHistory(ownerScope, entries);
            storage.clearPendingGeneration();
            viewModel.savedSession = null;
            Boolean loading = Boolean.FALSE;
            M3.J loadingFlow = viewModel.loadingState;
            loadingFlow.getClass();
            loadingFlow.i(null, loading);
            Checking checking = Checking.INSTANCE;
            M3.J contentFlow = viewModel.contentState;
            contentFlow.getClass();
            contentFlow.i(null, checking);
        }
        return l3.Unit.INSTANCE;
    }
}
