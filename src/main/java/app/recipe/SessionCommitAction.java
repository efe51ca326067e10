package app.recipe;

import java.util.List;

/**
 * Commits loaded entries only if this is still the latest session request.
 */
public final class SessionCommitAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final long requestId;
    public final RecipeViewModel viewModel;
    public final PendingGeneration session;
    public final List entries;
    public final String ownerScope;

    public SessionCommitAction(long requestId, RecipeViewModel viewModel, PendingGeneration session, List entries, String ownerScope) {
        this.requestId = requestId;
        this.viewModel = viewModel;
        this.session = session;
        this.entries = entries;
        this.ownerScope = ownerScope;
    }

    @Override
    public final kotlin.Unit invoke() {
        RecipeViewModel viewModel = this.viewModel;
        long current = viewModel.sessionRequestId;
        // Both must hold: the request id still matches and savedSession is the very same object,
        // compared by reference. Otherwise the result is dropped without any change.
        if (this.requestId == current && viewModel.savedSession == session) {
            kotlinx.coroutines.flow.MutableStateFlow languages = viewModel.historyState;
            List entries = this.entries;
            // Entries are published and saved under ownerScope before the pending generation and
            // savedSession are cleared. Loading is reset last, followed by Checking.
            languages.setValue(entries);
            String ownerScope = this.ownerScope;
            app.storage.RecipeStorage storage = viewModel.prefsStore;
            storage.saveHistory(ownerScope, entries);
            storage.clearPendingGeneration();
            viewModel.savedSession = null;
            Boolean loading = Boolean.FALSE;
            kotlinx.coroutines.flow.MutableStateFlow loadingFlow = viewModel.canSaveState;
            loadingFlow.getClass();
            loadingFlow.setValue(loading);
            Checking checking = Checking.INSTANCE;
            kotlinx.coroutines.flow.MutableStateFlow contentFlow = viewModel.saveStatusState;
            contentFlow.getClass();
            contentFlow.setValue(checking);
        }
        return kotlin.Unit.INSTANCE;
    }
}
