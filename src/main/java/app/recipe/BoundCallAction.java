/*
 * Defers one of six calls until invoked, holding five untyped arguments whose meaning depends on
 * index. Case 0 reads four Compose states at call time and passes their current values to a
 * five-argument handler. Cases 1 to 4, and every other index through default, cast the fields to
 * the types a static method a expects and return that method's result.
 */
package app.recipe;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import android.view.View;

import java.util.List;

import yads.ci1;
import yads.dt;
import yads.hq0;
import yads.ii1;
import yads.iv1;
import yads.ky1;
import yads.my1;
import yads.p30;
import yads.pg1;
import yads.qy1;
import yads.tp1;
import yads.xo0;

public final class BoundCallAction implements Function0 {
	public final int index;
	/**
	 * The fields are Object so one class can serve every case; a mismatch between index and the
	 * stored types shows up only as a ClassCastException inside invoke.
	 */
	public final Object callback;
	public final Object source;
	public final Object mapper;
	public final Object items;
	public final Object extras;

	public BoundCallAction(Object callback, Object source, Object mapper, Object items, Object extras, int index) {
		this.index = index;
		this.callback = callback;
		this.source = source;
		this.mapper = mapper;
		this.items = items;
		this.extras = extras;
	}

	@Override
	public final Object invoke() {
		Object mapper = this.mapper;
		Object source = this.source;
		Object callback = this.callback;
		Object extras = this.extras;
		Object items = this.items;

		switch (this.index) {
			case 0: {
				Function5 handler = (Function5) callback;
				// The states are read here rather than at construction, so the handler gets the
				// values current when the action runs.
				String sourceValue = (String) ((MutableState) source).getValue();
				String mapperValue = (String) ((MutableState) mapper).getValue();
				String itemsValue = (String) ((MutableState) items).getValue();
				IngredientSourceState extrasValue = (IngredientSourceState) ((MutableState) extras).getValue();
				// A fixed string literal goes in fourth place, between the items value and the
				// extras value.
				handler.invoke(sourceValue, mapperValue, itemsValue, "обычное", extrasValue);
				return Unit.INSTANCE;
			}
			case 1:
				return ci1.a((ci1) callback, (ii1) source, (dt) mapper, (qy1) items, (List) extras);
			case 2:
				return ci1.a((ci1) callback, (xo0) source, (qy1) mapper, (List) items, (ii1) extras);
			case 3:
				return hq0.a((View) callback, (my1) source, (dt) mapper, (hq0) items, (List) extras);
			case 4:
				return ky1.a((p30) callback, (ky1) source, (iv1) mapper, (qy1) items, (ActionRunner) extras);
			default:
				return tp1.a((pg1[]) callback, (tp1) source, (xo0) mapper, (qy1) items, (View) extras);
		}
	}
}
