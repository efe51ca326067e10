/*
 * Commits generated history for a session, but only if it is still the one the view model is
 * waiting for. It holds the session id, the pending generation, the entries and the owner scope
 * given at construction, and invoke checks the first two against sessionRequestId and
 * savedSession. On a match it publishes the entries, stores them under ownerScope, clears the
 * pending generation in storage and in memory, and resets the save flags.
 */
package app.recipe;

import java.util.List;

public final class SessionCommitAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final long sessionId;
    public final RecipeViewModel viewModel;
    public final PendingGeneration pending;
    public final List entries;
    public final String ownerScope;

    public SessionCommitAction(long sessionId, RecipeViewModel viewModel, PendingGeneration pending, List entries, String ownerScope) {
        this.sessionId = sessionId;
        this.viewModel = viewModel;
        this.pending = pending;
        this.entries = entries;
        this.ownerScope = ownerScope;
    }

    @Override
    public final kotlin.Unit invoke() {
        RecipeViewModel viewModel = this.viewModel;
        long current = viewModel.sessionRequestId;
        // Both must hold: the session id still matches and savedSession is the very same object,
        // compared by reference. Otherwise the result is dropped without any change.
        if (this.sessionId == current && viewModel.savedSession == pending) {
            // The flow is updated before storage is written, so observers get the entries even if
            // the writes that follow take time.
            kotlinx.coroutines.flow.MutableStateFlow historyFlow = viewModel.historyState;
            List entries = this.entries;
            historyFlow.setValue(entries);
            String ownerScope = this.ownerScope;
            app.storage.RecipeStorage storage = viewModel.prefsStore;
            storage.saveHistory(ownerScope, entries);
            // The pending generation is cleared both in storage and in savedSession, so a later
            // commit with the same pending object fails the reference check above.
            storage.clearPendingGeneration();
            viewModel.savedSession = null;
            Boolean loading = Boolean.FALSE;
            kotlinx.coroutines.flow.MutableStateFlow canSaveFlow = viewModel.canSaveState;
            // Once the commit succeeds, canSaveState becomes false and saveStatusState becomes
            // Checking.
            canSaveFlow.setValue(loading);
            Checking checking = Checking.INSTANCE;
            kotlinx.coroutines.flow.MutableStateFlow saveStatusFlow = viewModel.saveStatusState;
            saveStatusFlow.setValue(checking);
        }
        return kotlin.Unit.INSTANCE;
    }
}
