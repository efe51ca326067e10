/*
 * Packs five untyped stored values and a branch index into one one-argument function, so many call
 * sites can share a single class. invoke picks a branch by index, casts the stored values and its
 * argument to the types that branch expects, and passes them on. A value of the wrong type throws
 * ClassCastException at its cast. Branch 0 fills a LazyListScope with the item contents of a
 * screen, three of them built from the stored callbacks and UriHandler. Every other branch calls a
 * function named a on one of the yads types.
 */
package app.recipe

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import org.json.JSONObject

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.UriHandler
import layout.LazyItems

import yads.a81
import yads.b51
import yads.ca1
import yads.d75
import yads.dt
import yads.g05
import yads.h51
import yads.he1
import yads.hw0
import yads.ii2
import yads.kj1
import yads.kw0
import yads.my1
import yads.o61
import yads.ou1
import yads.p41
import yads.qw0
import yads.qy1
import yads.rp1
import yads.s41
import yads.sj1
import yads.sk1
import yads.t61
import yads.u51
import yads.xo0
import yads.y91
import yads.yj1

/**
 * index selects the branch of invoke. first to fifth change meaning from branch to branch: in
 * branch 0 first is an AdChoiceStore, while in branch 5 it is an hw0.
 */
class CallbackDispatcher2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val index: Int,
): (Any?) -> Any? {
        
    /**
     * Builds the branch-0 instance and stores the arguments out of order: p0 to first, p1 to
     * second, p3 to third, p4 to fourth, and p2, the UriHandler, to fifth. That layout matches the
     * casts branch 0 makes.
     */
    constructor(
        p0: AdChoiceStore,
        p1: () -> Unit,
        p2: UriHandler,
        p3: () -> Unit,
        p4: () -> Unit,
    ) : this(p0, p1, p3, p4, p2, 0)

    /**
     * Returns whatever the chosen branch returns, and branch 0 returns Unit. Any index above 14
     * goes to the else branch instead of being rejected.
     */
    override fun invoke(p0: Any?) : Any? = when (index) {
        0 -> {
            // Each LazyItems.item call below passes this scope, a null key, a content lambda and
            // 3. The calls set the order in which contents are handed over: three fixed contents,
            // then screen, recipe and section content, then two buttons.
            val p0 = p0 as LazyListScope
            LazyItems.item(
                p0,
                null, 
                ComposableSingletons2.topItemContent, 
                3, 
            )
            LazyItems.item(
                p0,
                null, 
                ComposableSingletons2.secondItemContent, 
                3, 
            )
            LazyItems.item(
                p0,
                null, 
                ComposableSingletons2.thirdItemContent, 
                3, 
            )
            // first must be an AdChoiceStore and second a () -> Unit. The secondary constructor
            // fills these from p0 and p1.
            val screenContentItem = composableLambdaInstance(
                -1126791605, 
                true, 
                ScreenContentLambda(
                    first as AdChoiceStore, 
                    3, 
                    second as () -> Unit, 
                ), 
            )
            LazyItems.item(
                p0,
                null, 
                screenContentItem, 
                3, 
            )
            // fifth must be a UriHandler here. RecipeContent is built from 0 and that handler.
            val lazyItem = composableLambdaInstance(
                -872402198, 
                true, 
                RecipeContent(
                    0, 
                    fifth as UriHandler, 
                ), 
            )
            LazyItems.item(
                p0,
                null, 
                lazyItem, 
                3, 
            )
            LazyItems.item(
                p0,
                null, 
                ComposableSingletons2.sectionItemContent, 
                3, 
            )
            // ItemRenderer index 1 draws a full-width, 52dp-tall outlined button with
            // primaryButtonContent and hands it third as its callback. So third must be the () ->
            // Unit that came in as p3.
            val primaryButtonItem = composableLambdaInstance(
                -363623384, 
                true, 
                ItemRenderer(
                    1, 
                    third as () -> Unit, 
                ), 
            )
            LazyItems.item(
                p0,
                null, 
                primaryButtonItem, 
                3, 
            )
            // Same as the button above, but it uses ItemRenderer index 2 with
            // secondaryButtonContent, and the callback in fourth, which came from p4.
            val secondaryButtonItem = composableLambdaInstance(
                -109233977, 
                true, 
                ItemRenderer(
                    2, 
                    fourth as () -> Unit, 
                ), 
            )
            LazyItems.item(
                p0,
                null, 
                secondaryButtonItem, 
                3, 
            )
            Unit
        }
        // Only branch in which first and p0 pass through uncast, so no cast here can fail for
        // those two.
        1 -> {
            d75.a(
                first, 
                second as xo0, 
                third as String, 
                fourth as d75, 
                fifth as dt, 
                p0, 
            )
        }
        2 -> {
            g05.a(
                first as TextView, 
                second as my1, 
                third as my1, 
                fourth as my1, 
                fifth as qy1, 
                p0 as JSONObject, 
            )
        }
        3 -> {
            h51.a(
                first as h51, 
                second as u51, 
                third as dt, 
                fourth as b51, 
                fifth as ou1, 
                p0 as Uri, 
            )
        }
        // Calls the same name as branch 3, but first and second swap types (u51 and h51), fifth is
        // a qy1 and p0 an ii2. Stored values must follow this branch's order, not branch 3's.
        4 -> {
            h51.a(
                first as u51, 
                second as h51, 
                third as dt, 
                fourth as b51, 
                fifth as qy1, 
                p0 as ii2, 
            )
        }
        5 -> {
            hw0.a(
                first as hw0, 
                second as View, 
                third as dt, 
                fourth as Drawable, 
                fifth as List<*>, 
                p0, 
            )
        }
        6 -> {
            p41.a(
                first as p41, 
                second as s41, 
                third as qy1, 
                fourth as my1, 
                fifth as my1, 
                p0, 
            )
        }
        7 -> {
            qw0.a(
                first as qw0, 
                second as View, 
                third as xo0, 
                fourth as kw0, 
                fifth as qy1, 
                p0 as rp1, 
            )
        }
        8 -> {
            sj1.a(
                first as sj1, 
                second as yj1, 
                third as qy1, 
                fourth as kj1, 
                fifth as dt, 
                p0, 
            )
        }
        9 -> {
            sk1.a(
                first as sk1, 
                second as y91, 
                third as ca1, 
                fourth as qy1, 
                fifth as xo0, 
                p0, 
            )
        }
        10 -> {
            sk1.a(
                first as sk1, 
                second as y91, 
                third as he1, 
                fourth as DisplayMetrics, 
                fifth as qy1, 
                p0 as List<*>, 
            )
        }
        11 -> {
            t61.a(
                first as t61, 
                second as a81, 
                third as my1, 
                fourth as qy1, 
                fifth as my1, 
                p0, 
            )
        }
        // t61.a is reached from branches 11 to 14 and else, each with its own order of stored
        // types. Here second must be an ArrayList, and a p0 that is not an Int throws.
        12 -> {
            t61.a(
                first as t61, 
                second as ArrayList<*>, 
                third as a81, 
                fourth as xo0, 
                fifth as qy1, 
                p0 as Int, 
            )
        }
        13 -> {
            t61.a(
                first as List<*>, 
                second as Function1<*, *>, 
                third as qy1, 
                fourth as t61, 
                fifth as dt, 
                p0, 
            )
        }
        14 -> {
            t61.a(
                first as o61, 
                second as qy1, 
                third as a81, 
                fourth as t61, 
                fifth as dt, 
                p0, 
            )
        }
        else -> {
            // Any index other than 0 to 14 ends up here, so an unexpected index still casts first
            // to t61 and p0 to Int.
            t61.a(
                first as t61, 
                second as a81, 
                third as dt, 
                fourth as o61, 
                fifth as o61, 
                p0 as Int, 
            )
        }
    }
}
