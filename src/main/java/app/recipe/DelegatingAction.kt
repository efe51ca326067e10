/*
 * Wraps a target, a variant number and an argument as a zero-argument action, and picks the
 * behaviour by variant each time it is invoked. Variants 0 and 1 run a stored Kotlin callback and
 * return Unit. Every other variant passes the cast pair to a static call and returns that call's
 * result.
 */
package app.recipe

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import yads.ag
import yads.es5
import yads.hf3
import yads.hq0
import yads.ih2
import yads.jo
import yads.pv1
import yads.qw0
import yads.qy1
import yads.r71
import yads.sg0
import yads.sj5
import yads.t61
import yads.tf
import yads.x91
import yads.xo0
import yads.yh2
import yads.yu1

/** Действие без аргументов; вариант определяет, что делать с сохранёнными объектами. */
class DelegatingAction(
    private val target: Any?,
    private val variant: Int,
    private val argument: Any?,
) : () -> Any? {

    /**
     * Stores the item as target and the callback as argument under variant 1. Invoking the action
     * then calls the callback with the item's id.
     */
    constructor(callback: (Long) -> Unit, state: PantryItem) : this(state, 1, callback)

    /**
     * Casts are checked only when the action runs, so a mismatched pair throws ClassCastException
     * at that point. Any variant above 10 falls to the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (variant) {
        0 -> {
            val choice = (target as ChoiceState).choice
            // A null choice skips the callback, but the action still returns Unit.
            if (choice != null) {
                (argument as (Choice) -> Any?).invoke(choice)
            }
            Unit
        }
        1 -> {
            val id = (target as PantryItem).id
            (argument as (Long) -> Any?).invoke(id)
            Unit
        }
        2 -> hf3.a(target as es5, argument as Context)
        3 -> hq0.a(target as View.OnClickListener, argument as View)
        4 -> ih2.a(target as kotlin.jvm.internal.Ref.ObjectRef<*>, argument as yh2)
        5 -> jo.a(target as Context, argument as jo)
        6 -> pv1.a(target as pv1, argument as yu1)
        7 -> qw0.a(target as x91, argument as xo0)
        8 -> sg0.a(target as sg0, argument as Bitmap)
        9 -> sj5.a(target as ImageView, argument as View)
        10 -> t61.a(target as r71, argument as qy1)
        else -> tf.a(target as ag, argument as Context)
    }
}
