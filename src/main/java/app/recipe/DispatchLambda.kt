/*
 * Runs one of several bodies chosen by kind, casting the six stored values to the types that body
 * needs. Kind 0 fills a LazyListScope with the catalog screen: a heading, a filter section, a
 * results summary, then either an empty-state item or one entry per result followed by a
 * pagination item. Every other kind hands all six values plus target to one static function. A
 * stored value of the wrong type makes its cast throw ClassCastException when that branch runs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.recipe

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.functions.DispatchFunction1
import layout.LazyItems

import yads.b51
import yads.dp0
import yads.dt
import yads.gg1
import yads.h51
import yads.hw0
import yads.kb1
import yads.kw0
import yads.lc1
import yads.m41
import yads.mb1
import yads.my1
import yads.nk1
import yads.np0
import yads.op4
import yads.ou1
import yads.p41
import yads.pg1
import yads.ph1
import yads.pz0
import yads.qy1
import yads.s41
import yads.sb1
import yads.sk1
import yads.u51
import yads.us4
import yads.vh1
import yads.xo0
import yads.y91
import yads.yg1
import yads.yy0

// Shared lambda class; kind selects which body runs.
internal class DispatchLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        // Kind 0 adds list items and returns Unit. Every other kind returns whatever its static
        // call returns.
        return when (kind) {
            0 -> {
                val itemScope = target as LazyListScope
                LazyItems.item(itemScope, "catalog-heading", ComposableLambdaRegistry.itemTitledText, 2)
                // second, third and fourth become the query, capabilities and query callback for
                // the filter section. The same query also goes into the summary and empty-state
                // items.
                val query = second as CatalogQuery
                val args = third as Capabilities
                val onQueryChange = fourth as Function1<Any, Any?>
                LazyItems.item(
                    itemScope,
                    "catalog-filters",
                    composableLambdaInstance(
                        -1271122069,
                        true,
                        ScreenSectionRenderer(query, args, onQueryChange, 0),
                    ),
                    2,
                )
                // first is read as the results model. Its item list decides which of the two
                // layouts follows, and its page number names the pagination item.
                val paging = first as ResultsModel
                LazyItems.item(
                    itemScope,
                    "catalog-summary",
                    composableLambdaInstance(
                        219446636,
                        true,
                        ScreenContentLambda(paging, 0, query),
                    ),
                    2,
                )
                val items = paging.items
                // An empty result list adds only the empty-state item, built from onQueryChange
                // and the query, and no pagination item. On this path fifth and sixth are neither
                // read nor cast.
                if (items.isEmpty()) {
                    LazyItems.item(
                        itemScope,
                        "catalog-empty",
                        composableLambdaInstance(
                            593181071,
                            true,
                            ScreenContentLambda(onQueryChange, 1, query),
                        ),
                        2,
                    )
                } else {
                    val itemKey = DispatchFunction1(10)
                    val count = items.size
                    // The result list itself is passed into CallbackRouter, IndexLookupAction and
                    // ItemContentRenderer. fifth is cast to a Function1 only here, for the
                    // renderer.
                    LazyItems.items(
                        itemScope,
                        count,
                        CallbackRouter(itemKey, 0, items),
                        IndexLookupAction(2, items),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            ItemContentRenderer(items, fifth as Function1<Any?, Any?>, 2),
                        ),
                    )
                    // count comes from items.size and is passed with the key, content type and content.
                    // The key includes the page number, so page 3 gives "catalog-pagination-3" and
                    // each page gets its own key.
                    LazyItems.item(
                        itemScope,
                        "catalog-pagination-" + paging.page,
                        composableLambdaInstance(
                            2087907544,
                            true,
                            ScreenContentLambda(paging, 2, sixth as Function1<Any, Any?>),
                        ),
                        2,
                    )
                }
                Unit
            }

            // Kinds 1 to 8 and the else kind forward all six stored values and target in one call.
            // Each cast is checked only when its branch runs.
            1 -> h51.a(
                first as u51, second as h51, third as dt,
                fourth as b51, fifth as qy1, sixth as ou1, target
            )

            2 -> hw0.a(
                first as hw0, second as View, third as dt,
                fourth as Drawable, fifth as List<*>, sixth as List<*>, target
            )

            3 -> np0.a(
                first as np0, second as View, third as my1,
                fourth as qy1, fifth as my1, sixth as kw0, target
            )

            // Kinds 4, 5 and 6 also cast target, to Boolean, Uri and yg1, so a target of another
            // type fails before the call. The other kinds pass target unchecked.
            4 -> op4.a(
                first as op4, second as xo0, third as qy1, fourth as View, fifth as dp0,
                sixth as pg1, target as Boolean
            )

            5 -> {
                p41.a(
                    first as p41, second as s41, third as xo0, fourth as qy1,
                    fifth as m41, sixth as ou1, target as Uri
                )
            }

            6 -> ph1.a(
                first as vh1, second as my1, third as my1, fourth as us4,
                fifth as qy1, sixth as DisplayMetrics, target as yg1
            )

            7 -> pz0.a(
                first as pz0, second as View, third as yy0,
                fourth as kw0, fifth as qy1, sixth as qy1, target
            )

            8 -> sb1.a(
                first as sb1, second as lc1, third as kb1,
                fourth as qy1, fifth as SparseArray<*>, sixth as mb1, target
            )

            else -> sk1.a(
                first as sk1, second as y91, third as gg1,
                fourth as qy1, fifth as DisplayMetrics, sixth as nk1, target
            )
        }
    }
}
