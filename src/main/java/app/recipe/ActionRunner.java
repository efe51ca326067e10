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

/**
 * Runs one of several actions chosen by kind. Each case casts target, argument and extra to its
 * own types, so a kind paired with other types throws ClassCastException. Kinds 0 to 10 have their
 * own cases; any other value, negative ones included, takes the default case.
 */
public final class ActionRunner implements y3.Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Stores the values in the order target, argument, extra. The overload below takes extra
     * before argument.
     */
    public ActionRunner(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Object emptyText = "";
        int canInstall = 0;
        Object result = null;
        l3.Unit unit = l3.Unit.INSTANCE;
        Object target = this.target;
        Object extra = this.extra;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                {
                    A0.y0_2 handler = (A0.y0_2) target;
                    String text = (String) argument;
                    Object outcome;
                    // Any Throwable from handler.a is caught, so invoke still returns unit and the
                    // failure shows only in the flag written below.
                    try {
                        handler.a(text);
                        outcome = unit;
                    } catch (Throwable error) {
                        outcome = l3.a_2.b(error);
                    }
                    // The flag written to extra is whether outcome is an l3.l_2. On success
                    // outcome is unit; otherwise it is what l3.a_2.b built from the error.
                    Boolean failed = outcome instanceof l3.l_2;
                    ((O.Z_2) extra).setValue(failed);
                    return unit;
                }
            case 1:
                {
                    ((O.Z_2) extra).setValue("");
                    // The message in extra was cleared just above. That happens even when a
                    // download is already running and nothing else follows.
                    UpdateRelease release = ((UpdateAvailable) argument).release;
                    CatalogViewModel viewModel = (CatalogViewModel) target;
                    J3.n0_2 job = viewModel.pendingJob;
                    // A new download starts only when there is no job or the last one is no longer
                    // active, so repeated calls do not run parallel downloads.
                    if (job == null || !job.isActive()) {
                        // Progress starts at 0 of release.totalSize bytes.
                        Downloading downloading = new Downloading(0L, release.totalSize);
                        M3.J flow = viewModel.updateState;
                        flow.getClass();
                        // The Downloading state is published before the job is launched, so it
                        // cannot overwrite a state the job has already set.
                        flow.i(null, downloading);
                        viewModel.pendingJob = J3.E_2.r(androidx.lifecycle.P_2.h(viewModel), null, new UpdateDownloadJob(viewModel, release, null), 3);
                    }
                    return unit;
                }
            case 2:
                {
                    O.Z_2 message = (O.Z_2) extra;
                    // Cleared first, so a message from an earlier attempt does not stay on screen.
                    message.setValue("");
                    CatalogViewModel viewModel = (CatalogViewModel) target;
                    int sdk = Build.VERSION.SDK_INT;
                    D1.UpdateInstaller installer = viewModel.updateInstaller;
                    // From API 26 the app must hold permission to request package installs. Below
                    // 26 installing always counts as allowed.
                    if (sdk >= 26) {
                        if (((Application) installer.context).getPackageManager().canRequestPackageInstalls()) {
                            canInstall = 1;
                        }
                    } else {
                        installer.getClass();
                        canInstall = 1;
                    }
                    if (canInstall != 0) {
                        Object outcome;
                        try {
                            viewModel.startUpdate();
                            outcome = unit;
                        } catch (Throwable error) {
                            outcome = l3.a_2.b(error);
                        }
                        // Only a thrown error's message is shown. On success, or when the error
                        // has no message, the message is set to the empty text.
                        Throwable failure = l3.m_2.a(outcome);
                        if (failure != null) {
                            result = failure.getMessage();
                        }
                        message.setValue(result != null ? result : emptyText);
                    } else {
                        installer.getClass();
                        // Below 26 canInstall is always 1, so this branch only runs on API 26 and
                        // above.
                        if (sdk < 26) {
                            throw new IllegalStateException("\u041e\u0442\u0434\u0435\u043b\u044c\u043d\u043e\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0438 \u043d\u0435 \u0442\u0440\u0435\u0431\u0443\u0435\u0442\u0441\u044f \u043d\u0430 \u044d\u0442\u043e\u0439 \u0432\u0435\u0440\u0441\u0438\u0438 Android");
                        }
                        // Opens the system screen for allowing installs from unknown sources. The
                        // package: URI limits it to this app.
                        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                Uri.parse("package:" + ((Application) installer.context).getPackageName()));
                        e.e_2 launcher = ((c.h_2) argument).h.a;
                        // When launcher is null, result stays null and the check below throws.
                        if (launcher != null) {
                            e.f_2 registry = launcher.h;
                            LinkedHashMap requestCodes = registry.b;
                            String key = launcher.i;
                            Object requestCode = requestCodes.get(key);
                            h.a_2 contract = launcher.j;
                            // The launcher's key must already be registered before it can be
                            // launched.
                            if (requestCode == null) {
                                String text = "Attempting to launch an unregistered ActivityResultLauncher with contract "
                                        + contract + " and input " + intent
                                        + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                                throw new IllegalStateException(text.toString());
                            }
                            int intValue = ((Number) requestCode).intValue();
                            ArrayList launchedKeys = registry.d;
                            // The key is recorded as launched before the launch and removed again
                            // if the launch throws, so a failed launch leaves no entry.
                            launchedKeys.add(key);
                            try {
                                registry.b(intValue, contract, intent);
                                result = unit;
                            } catch (Exception error) {
                                launchedKeys.remove(key);
                                throw error;
                            }
                        }
                        // result is set to unit only after a successful launch, so null here means
                        // the launcher was null.
                        if (result == null) {
                            throw new IllegalStateException("Launcher has not been initialized");
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    // Deselects first, then switches to HISTORY, then syncs favorites.
                    ApplianceScreensKt.setSelected((O.Z_2) extra, false);
                    RecipeScreen screen = RecipeScreen.HISTORY;
                    ((O.Z_2) argument).setValue(screen);
                    ((CatalogViewModel) target).syncFavorites();
                    return unit;
                }
            case 4:
                {
                    // Built by the three-argument constructor. It stores the argument text in
                    // extra and sets target to false.
                    List categories = ApplianceScreensKt.applianceCategories;
                    ((O.Z_2) extra).setValue((String) argument);
                    Boolean hidden = Boolean.FALSE;
                    ((O.Z_2) target).setValue(hidden);
                    return unit;
                }
            case 5:
                {
                    List categories = ApplianceScreensKt.applianceCategories;
                    // Both values are read when invoke runs, not when the runner is built.
                    String value = (String) ((O.Z_2) extra).getValue();
                    String secondValue = (String) ((O.Z_2) argument).getValue();
                    ((y3.Function2) target).invoke(value, secondValue);
                    return unit;
                }
            case 6:
                {
                    List categories = ApplianceScreensKt.applianceCategories;
                    O.Z_2 screenState = (O.Z_2) extra;
                    RecipeScreen screen = (RecipeScreen) target;
                    screenState.setValue(screen);
                    RecipeScreen history = RecipeScreen.HISTORY;
                    CatalogViewModel viewModel = (CatalogViewModel) argument;
                    // Favorites sync only for HISTORY. The catalog search reruns with the selected
                    // query only when CATALOG is chosen while the detail state holds a
                    // LoadedDetail.
                    if (screen == history) {
                        viewModel.syncFavorites();
                    }
                    if (screen == RecipeScreen.CATALOG && viewModel.detailState.getValue() instanceof LoadedDetail) {
                        viewModel.searchRecipes((CatalogQuery) viewModel.selectedState.getValue());
                    }
                    return unit;
                }
            case 7:
                {
                    CatalogViewModel viewModel = (CatalogViewModel) target;
                    app.storage.RecipeStorage storage = viewModel.prefsStore;
                    PendingLogin login = (PendingLogin) argument;
                    // Legacy data is migrated for the account before the new session is saved and
                    // the owner is switched.
                    storage.migrateLegacyScope(login.account, LoginType.NEW_LOGIN);
                    String token = login.token;
                    String refreshToken = login.refreshToken;
                    String userName = login.userName;
                    String account = login.account;
                    viewModel.prefsStore.saveSession(token, refreshToken, userName, account);
                    // The owner is switched before the signed-in AuthSession and the success
                    // message are published.
                    viewModel.switchOwner(account);
                    AuthSession session = new AuthSession(true, userName);
                    M3.J authFlow = viewModel.filterStateFlow;
                    authFlow.getClass();
                    authFlow.i(null, session);
                    String text = viewModel.localize("\u0412\u0445\u043e\u0434 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d",
                            "\u0410\u043a\u043a\u0430\u0443\u043d\u0442\u049b\u0430 \u043a\u0456\u0440\u0434\u0456\u04a3\u0456\u0437");
                    M3.J messages = viewModel.errorState;
                    messages.getClass();
                    messages.i(null, text);
                    SessionInfo pending = (SessionInfo) extra;
                    // A pending SessionInfo, if any, is applied last, after the session is already
                    // saved and published.
                    if (pending != null) {
                        viewModel.applySession(pending);
                    }
                    return unit;
                }
            case 8:
                {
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
                    kg extraValue = (kg) extra;
                    String argumentValue = (String) argument;
                    return kg.a((gq5) target, extraValue, argumentValue);
                }
            default:
                {
                    ky1 argumentValue = (ky1) argument;
                    qy1 extraValue = (qy1) extra;
                    return ky1.a((y3.Function1) target, argumentValue, extraValue);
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
     * Always builds kind 4: argument is the text stored into extra, and target is set to false.
     */
    public ActionRunner(String argument, O.Z_2 extra, O.Z_2 target) {
        kind = 4;
        this.argument = argument;
        this.extra = extra;
        this.target = target;
    }
}
