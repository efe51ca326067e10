/*
 * Runs one of twelve deferred UI actions selected by kind, each closing over three untyped values
 * whose roles depend on the branch. Branches 0 to 7 work on Compose MutableState holders and
 * RecipeViewModel: they open a URI, start or install an app update, switch screens, run a callback
 * and commit a pending login. Those branches return Unit. Branches 8 to 10 and the default forward
 * to static methods of other classes and return whatever those return. Callers must place target,
 * argument and extra to match the casts of the branch they pick, or invoke throws
 * ClassCastException.
 */
package app.recipe;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import yads.b81;
import yads.fm3;
import yads.gq5;
import yads.hy3;
import yads.kg;
import yads.ky1;
import yads.qi2;
import yads.qy1;
import yads.u54;

public final class ActionRunner implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * kind is not range-checked here; any value above 10 or below 0 reaches the default branch of
     * invoke.
     */
    public ActionRunner(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Only case 2 uses emptyText, canInstall and result; result stays null unless an install
        // failure carries a non-null message.
        Object emptyText = "";
        int canInstall = 0;
        Object result = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = this.target;
        Object extra = this.extra;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.ui.platform.UriHandler handler = (androidx.compose.ui.platform.UriHandler) target;
                    String text = (String) argument;
                    Object outcome;
                    // Any Throwable from handler.openUri is caught, so invoke still returns unit and the
                    // failure shows only in the flag written below.
                    try {
                        handler.openUri(text);
                        outcome = unit;
                    } catch (Throwable error) {
                        outcome = kotlin.ResultKt.createFailure(error);
                    }
                    // The flag written to extra is whether outcome is a Result.Failure. On success
                    // outcome is unit; otherwise it is what createFailure built from the error.
                    Boolean failed = outcome instanceof kotlin.Result.Failure;
                    ((androidx.compose.runtime.MutableState) extra).setValue(failed);
                    return unit;
                }
            // The message in extra is cleared first. A download starts only when there is no
            // earlier downloadJob or it is no longer active, so repeated calls during a running
            // download start nothing new.
            case 1:
                {
                    ((androidx.compose.runtime.MutableState) extra).setValue("");
                    AppUpdate release = ((UpdateRequired) argument).getUpdate();
                    RecipeViewModel viewModel = (RecipeViewModel) target;
                    kotlinx.coroutines.Job job = viewModel.downloadJob;
                    if (job == null || !job.isActive()) {
                        // Progress starts at 0 of release.sizeBytes bytes.
                        Downloading downloading = new Downloading(0L, release.sizeBytes);
                        kotlinx.coroutines.flow.MutableStateFlow flow = viewModel.updateState;
                        flow.setValue(downloading);
                        // The job runs UpdateDownloadJob for this release in the view model's
                        // scope and is kept in downloadJob so the check above can see it on the
                        // next call.
                        viewModel.downloadJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateDownloadJob(viewModel, release));
                    }
                    return unit;
                }
            case 2:
                {
                    // The message holder is cleared before the permission check, so an earlier
                    // install error doesn't stay visible.
                    androidx.compose.runtime.MutableState message = (androidx.compose.runtime.MutableState) extra;
                    message.setValue("");
                    RecipeViewModel viewModel = (RecipeViewModel) target;
                    int sdk = Build.VERSION.SDK_INT;
                    UpdateInstaller installer = viewModel.updateInstaller;
                    // From API 26 on, installing requires canRequestPackageInstalls to be true; on
                    // older versions canInstall is set to 1 without any check.
                    if (sdk >= Build.VERSION_CODES.O) {
                        if (((Application) installer.context).getPackageManager().canRequestPackageInstalls()) {
                            canInstall = 1;
                        }
                    } else {
                        canInstall = 1;
                    }
                    // When allowed, installUpdate runs inside a catch. The message becomes the
                    // failure's message, or the empty string on success or when the message is
                    // null.
                    if (canInstall != 0) {
                        Object outcome;
                        try {
                            viewModel.installUpdate();
                            outcome = unit;
                        } catch (Throwable error) {
                            outcome = kotlin.ResultKt.createFailure(error);
                        }
                        Throwable failure = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
                        if (failure != null) {
                            result = failure.getMessage();
                        }
                        message.setValue(result != null ? result : emptyText);
                    } else {
                        if (sdk < Build.VERSION_CODES.O) {
                            throw new IllegalStateException("\u041e\u0442\u0434\u0435\u043b\u044c\u043d\u043e\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0438 \u043d\u0435 \u0442\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044f \u043d\u0430 \u044d\u0442\u043e\u0439 \u0432\u0435\u0440\u0441\u0438\u0438 Android");
                        }
                        // Opens the system screen that grants this package the right to install
                        // unknown apps, through the launcher passed as argument; any result comes
                        // back through that launcher's registered callback.
                        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                Uri.parse("package:" + ((Application) installer.context).getPackageName()));
                        ((androidx.activity.compose.ManagedActivityResultLauncher) argument).launch(intent);
                    }
                    return unit;
                }
            case 3:
                {
                    // Clears the selection before the screen state in argument becomes HISTORY,
                    // and history reloads after the switch.
                    ApplianceScreensKt.setSelected((androidx.compose.runtime.MutableState) extra, false);
                    RecipeScreen screen = RecipeScreen.HISTORY;
                    ((androidx.compose.runtime.MutableState) argument).setValue(screen);
                    ((RecipeViewModel) target).refreshHistory();
                    return unit;
                }
            case 4:
                {
                    ((androidx.compose.runtime.MutableState) extra).setValue((String) argument);
                    Boolean hidden = Boolean.FALSE;
                    ((androidx.compose.runtime.MutableState) target).setValue(hidden);
                    return unit;
                }
            case 5:
                {
                    // Both strings are read at click time, not at construction, so the callback
                    // gets the values current then, first extra's and then argument's.
                    String value = (String) ((androidx.compose.runtime.MutableState) extra).getValue();
                    String secondValue = (String) ((androidx.compose.runtime.MutableState) argument).getValue();
                    ((kotlin.jvm.functions.Function2) target).invoke(value, secondValue);
                    return unit;
                }
            case 6:
                {
                    // The new screen is stored before either refresh below runs.
                    androidx.compose.runtime.MutableState screenState = (androidx.compose.runtime.MutableState) extra;
                    RecipeScreen screen = (RecipeScreen) target;
                    screenState.setValue(screen);
                    RecipeScreen history = RecipeScreen.HISTORY;
                    RecipeViewModel viewModel = (RecipeViewModel) argument;
                    // History syncs only for HISTORY. The catalog search reruns with the selected
                    // query only when CATALOG is chosen while the detail state holds a
                    // ContentState.
                    if (screen == history) {
                        viewModel.refreshHistory();
                    }
                    if (screen == RecipeScreen.CATALOG && viewModel.catalogResultState.getValue() instanceof ContentState) {
                        viewModel.searchRecipes((CatalogQuery) viewModel.catalogQueryState.getValue());
                    }
                    return unit;
                }
            case 7:
                {
                    RecipeViewModel viewModel = (RecipeViewModel) target;
                    app.storage.RecipeStorage storage = viewModel.prefsStore;
                    PendingLogin login = (PendingLogin) argument;
                    // Legacy data is migrated to this account as NEW_LOGIN before the tokens are
                    // saved, the owner is switched and the session is published, in that order.
                    storage.migrateLegacyScope(login.getAccountId(), LoginType.NEW_LOGIN);
                    String accessToken = login.getAccessToken();
                    String refreshToken = login.getRefreshToken();
                    String displayName = login.getDisplayName();
                    String accountId = login.getAccountId();
                    viewModel.prefsStore.saveSession(accessToken, refreshToken, displayName, accountId);
                    viewModel.switchOwner(accountId);
                    // AuthSession(true, displayName) marks the user as signed in under the saved
                    // display name.
                    AuthSession session = new AuthSession(true, displayName);
                    kotlinx.coroutines.flow.MutableStateFlow authFlow = viewModel.authSessionState;
                    authFlow.setValue(session);
                    // localize picks one of the two fixed texts; the chosen text is posted through
                    // errorState, the flow also used for error messages.
                    String text = viewModel.localize("\u0412\u0445\u043e\u0434 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d",
                            "\u0410\u043a\u043a\u0430\u0443\u043d\u0442\u049b\u0430 \u043a\u0456\u0440\u0434\u0456\u04a3\u0456\u0437");
                    kotlinx.coroutines.flow.MutableStateFlow messages = viewModel.errorState;
                    messages.setValue(text);
                    PendingGeneration pending = (PendingGeneration) extra;
                    // A pending generation, if any, is applied last, after the session is already
                    // saved and published.
                    if (pending != null) {
                        viewModel.applySession(pending);
                    }
                    return unit;
                }
            case 8:
                {
                    // This branch and cases 9 and 11 pass target, argument, extra in that order
                    // and return the callee's result instead of Unit.
                    qi2 argumentValue = (qi2) argument;
                    fm3 extraValue = (fm3) extra;
                    return fm3.a((u54) target, argumentValue, extraValue);
                }
            case 9:
                {
                    b81 argumentValue = (b81) argument;
                    List extraValue = (List) extra;
                    return hy3.a((hy3) target, argumentValue, extraValue);
                }
            case 10:
                {
                    // Here extra comes before argument in the call, unlike in cases 8, 9 and 11.
                    kg extraValue = (kg) extra;
                    String argumentValue = (String) argument;
                    return kg.a((gq5) target, extraValue, argumentValue);
                }
            default:
                {
                    // Any kind not matched above lands here and casts target to Function1, so a
                    // wrong kind usually shows up as a ClassCastException.
                    ky1 argumentValue = (ky1) argument;
                    qy1 extraValue = (qy1) extra;
                    return ky1.a((kotlin.jvm.functions.Function1) target, argumentValue, extraValue);
                }
        }
    }

    // Takes the second and third values in the opposite order; the flag only selects this overload.
    public ActionRunner(Object target, Object extra, Object argument, int kind, boolean reordered) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    /**
     * Fixes kind 4: argument is the string that gets written into extra, and target is the flag
     * that is set to false.
     */
    public ActionRunner(String argument, androidx.compose.runtime.MutableState extra, androidx.compose.runtime.MutableState target) {
        kind = 4;
        this.argument = argument;
        this.extra = extra;
        this.target = target;
    }
}
