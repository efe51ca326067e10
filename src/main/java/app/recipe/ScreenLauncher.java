/*
 * Defers showCatalogScreen until Compose invokes it with a Composer. It supplies the screen model,
 * the current CatalogQuery, Capabilities, a LazyListState and four callbacks, with flags from
 * updateChangedFlags(65) on every call.
 */
package app.recipe;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Passes all eight stored values to showCatalogScreen in constructor order. Several share a type,
 * so swapping them still compiles.
 */
public final class ScreenLauncher implements Function2 {
    public final ScreenModel model;
    public final CatalogQuery query;
    public final Capabilities capabilities;
    /**
     * The same LazyListState object is passed each time, so the scroll position lives in the
     * caller's state across reruns.
     */
    public final LazyListState listState;
    public final Function1 onApply;
    public final Function1 onPage;
    public final Function0 onRetry;
    public final Function1 onOpen;

    /**
     * onApply, onPage and onOpen are all Function1; their position here decides which event each
     * one receives in showCatalogScreen.
     */
    public ScreenLauncher(ScreenModel model, CatalogQuery query, Capabilities capabilities, LazyListState listState, Function1 onApply, Function1 onPage, Function0 onRetry, Function1 onOpen, int changed) {
        this.model = model;
        this.query = query;
        this.capabilities = capabilities;
        this.listState = listState;
        this.onApply = onApply;
        this.onPage = onPage;
        this.onRetry = onRetry;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int flags = RecomposeScopeImplKt.updateChangedFlags(65);
        Function0 onRetry = this.onRetry;
        Function1 onOpen = this.onOpen;
        app.recipe.ui.RecipeScreensKt.showCatalogScreen(model, query, capabilities, listState, onApply, onPage, onRetry, onOpen, composer, flags);
        return Unit.INSTANCE;
    }
}
