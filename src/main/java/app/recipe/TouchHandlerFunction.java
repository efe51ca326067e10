/*
 * One class serving as either of two unrelated functions, chosen by which constructor ran. In
 * state 0 it is a (Composer, Integer) replay of an UpdateDetails call with its five captured
 * values. In state 1 it is a (View, MotionEvent) handler that forwards its captures and the event
 * to hq0.b and returns its result. The five Object fields are shared by both uses and cast back in
 * invoke.
 */
package app.recipe;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import yads.dt;
import yads.hq0;

/**
 * Holds two unrelated callbacks. State 0 composes UpdateDetails, and state 1 handles a touch
 * event through hq0.b. The field names fit the touch case only.
 */
public final class TouchHandlerFunction implements Function2 {
    /**
     * Fixed by the constructor: 1 for the touch form, 0 for the UpdateDetails form. invoke treats
     * any value other than 0 as the touch form.
     */
    public final int state;
    public final Object source;
    public final Object dataSource;
    public final Object view;
    public final Object items;
    public final Object events;

    public TouchHandlerFunction(hq0 source, dt dataSource, View view, List items, List events) {
        state = 1;
        this.source = source;
        this.dataSource = dataSource;
        this.view = view;
        this.items = items;
        this.events = events;
    }

    /**
     * In this form source is the update, dataSource is its state, view is a String and items and
     * events are callbacks. The trailing mask is not stored.
     */
    public TouchHandlerFunction(AppUpdate source, ApkState dataSource, String view,
            Function0 items, Function0 events, int mask) {
        state = 0;
        this.source = source;
        this.dataSource = dataSource;
        this.view = view;
        this.items = items;
        this.events = events;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (state) {
            case 0:
                Composer composer = (Composer) first;
                int changecode = ((Integer) second).intValue();
                ApplianceScreensKt.UpdateDetails((AppUpdate) this.source,
                        (ApkState) this.dataSource,
                        (String) this.view,
                        (Function0) this.items,
                        (Function0) this.events,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // The arguments are read as the touched View and the MotionEvent, so calling this
                // form with a Composer fails with ClassCastException.
                View view2 = (View) first;
                MotionEvent event = (MotionEvent) second;
                return hq0.b((hq0) this.source,
                        (dt) this.dataSource,
                        (View) this.view,
                        (List) this.items,
                        (List) this.events,
                        view2,
                        event);
        }
    }
}
