/*
 * Runs one of many behaviours picked by kind, casting four untyped captured values to the types
 * that kind expects. Kind 0 fills the recipe detail list with an optional catalog photo, the
 * heading, the tabs, and then either the technology section or the ingredients, the numbered steps
 * and the extras. Kind 1 fills the generator settings list from the settings object, the
 * capabilities, a value callback and a closing action. Every other kind hands the captured values
 * and the argument to a handler function and returns that result, while kinds 0 and 1 return Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package app.recipe

import android.util.DisplayMetrics
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import layout.LazyItems

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import org.json.JSONArray

import yads.a81
import yads.ag1
import yads.b51
import yads.bz4
import yads.c41
import yads.dt
import yads.dt0
import yads.ef1
import yads.fg1
import yads.h51
import yads.ia5
import yads.kw0
import yads.lc1
import yads.my1
import yads.nj1
import yads.o61
import yads.pf1
import yads.pt0
import yads.qy1
import yads.rf1
import yads.sb1
import yads.sj1
import yads.t61
import yads.tb1
import yads.tj1
import yads.u41
import yads.u51
import yads.vf1
import yads.x41
import yads.x51
import yads.xo0
import yads.xt0
import yads.y11
import yads.y51
import yads.yf1
import yads.yj1
import yads.z31

// Kinds 0 and 1 fill lazy lists; the other kinds forward the captured values to SDK handlers.
class RecipeScreenContent2(private val f0: Any?, private val f1: Any?, private val f2: Any?, private val f3: Any?, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * The argument must match the kind: a LazyListScope for 0 and 1, otherwise the type the chosen
     * handler takes. A mismatch throws ClassCastException at the cast.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // For kind 0, f0 is a nullable CatalogRecipe, f1 the Recipe, f2 the selected tab and
            // f3 a MutableState passed to the technology section.
            0 -> {
                val content = value as LazyListScope
                val catalogEntry = f0 as CatalogRecipe?
                catalogEntry?.let {
                    LazyItems.item(content, "catalog-photo", composableLambdaInstance(-1083061114, true, RecipeLazyItem(it, 1)), 2)
                }
                val currentRecipe = f1 as Recipe
                LazyItems.item(content, "recipe-heading", productInfoContent(catalogEntry, currentRecipe) as ComposableLambda, 2)
                val tab = f2 as MutableIntState
                // The tabs item and the branch below share the same MutableIntState, so the
                // selected tab decides which items follow.
                LazyItems.item(content, "recipe-tabs", composableLambdaInstance(-1391109022, true, RecipeContent(3, tab)), 2)
                // Tab 1 shows only the technology section. Any other value, including 0, shows
                // ingredients, steps and extras.
                if (tab.intValue == 1) {
                    LazyItems.item(content, "technology-content", composableLambdaInstance(686959485, true, ScreenSectionRenderer(currentRecipe, f3 as MutableState<Any?>, tab, 5)), 2)
                } else {
                    LazyItems.item(content, "recipe-ingredients", ingredientListContent(currentRecipe) as ComposableLambda, 2)
                    LazyItems.item(content, "recipe-steps-heading", ThemeTokens.recipeStepsHeading, 2)
                    // Keys come from the step position, so the third step gets "recipe-step-2".
                    // Lazy list keys must be unique, and the indices keep them distinct.
                    currentRecipe.steps.forEachIndexed { index, step ->
                        val stepItem: @Composable LazyItemScope.() -> Unit = { ItemContent(index, step)(this) }
                        LazyItems.item(content, "recipe-step-$index", stepItem as ComposableLambda, 2)
                    }
                    // The extras item always comes after the last step.
                    LazyItems.item(content, "recipe-extras", nutritionContent(currentRecipe, catalogEntry) as ComposableLambda, 2)
                }
            }
            // For kind 1, f0 is the GeneratorSettings, f1 the Capabilities, f2 the value callback
            // and f3 a no-argument action.
            1 -> {
                val content = value as LazyListScope
                LazyItems.item(content, null, ThemeTokens.settingsHeader, 3)
                val item = f0 as GeneratorSettings
                val valueCallback = f2 as Function1<Any?, Any?>
                LazyItems.item(content, null, composableLambdaInstance(-2091884873, true, ScreenSectionRenderer(item, f1 as Capabilities, valueCallback, 7)), 3)
                // Each of these CatalogItemLambda items receives the same settings object and
                // callback, and differs only by its index.
                LazyItems.item(content, null, composableLambdaInstance(1366287480, true, CatalogItemLambda(item, valueCallback, 0)), 3)
                LazyItems.item(content, null, composableLambdaInstance(529492537, true, CatalogItemLambda(item, valueCallback, 1)), 3)
                LazyItems.item(content, null, composableLambdaInstance(-307302406, true, CatalogItemLambda(item, valueCallback, 2)), 3)
                LazyItems.item(content, null, composableLambdaInstance(-1144097349, true, CatalogItemLambda(item, valueCallback, 3)), 3)
                LazyItems.item(content, null, composableLambdaInstance(-1980892292, true, CatalogItemLambda(item, valueCallback, 4)), 3)
                LazyItems.item(content, null, composableLambdaInstance(1477280061, true, CatalogItemLambda(item, valueCallback, 6)), 3)
                LazyItems.item(content, null, composableLambdaInstance(640485118, true, CatalogItemLambda(item, valueCallback, 7)), 3)
                LazyItems.item(content, null, composableLambdaInstance(-196309825, true, CatalogItemLambda(item, valueCallback, 8)), 3)
                // The last item takes the no-argument action from f3 rather than the value
                // callback.
                LazyItems.item(content, null, composableLambdaInstance(387501945, true, ItemRenderer(7, f3 as Function0<Unit>)), 3)
            }
            // From here on, each kind returns the handler's result directly and never reaches the
            // Unit return below. The casts fix the order and the types of the four values that
            // each handler expects.
            2 -> return ag1.a(f0 as ag1, f1 as fg1, f2 as yf1, f3 as qy1, value)
            3 -> return c41.a(f0 as c41, f1 as ef1, f2 as dt, f3 as z31, value)
            // Kinds 4, 6 and 14 pass one captured value uncast, and each of them requires a
            // specific argument type.
            4 -> return dt0.a(f0 as Int?, f1 as xo0, f2 as String, f3, value as JSONArray)
            5 -> return h51.a(f0 as h51, f1 as u51, f2 as dt, f3 as b51, value)
            6 -> return pt0.a(f0 as pt0, f1, f2 as xo0, f3 as String, value as ia5)
            7 -> return rf1.a(f0 as vf1, f1 as ArrayList<*>, f2 as pf1, f3 as dt, value as Int)
            8 -> return sb1.a(f0 as lc1, f1 as kotlin.jvm.internal.Ref.ObjectRef<*>, f2 as sb1, f3 as RecyclerView, value as Boolean)
            9 -> return sj1.a(f0 as sj1, f1 as yj1, f2 as qy1, f3 as nj1, value)
            10 -> return t61.a(f0 as o61, f1 as qy1, f2 as a81, f3 as t61, value)
            // Kinds 12 and 13 call same-named handlers with different cast types, so overload
            // resolution picks the target from the casts.
            11 -> return tj1.a(f0 as y11, f1 as bz4, f2 as qy1, f3 as DisplayMetrics, value)
            12 -> return u41.a(f0 as u41, f1 as View, f2 as qy1, f3 as kw0, value)
            13 -> return u41.a(f0 as x41, f1 as my1, f2 as qy1, f3 as my1, value)
            // The else branch covers kind 15 and any kind outside 0 to 14.
            14 -> return xt0.a(f0 as xt0, f1 as xo0, f2 as ArrayList<*>, f3, value as ia5)
            else -> return y51.a(f0 as y51, f1 as tb1, f2 as qy1, f3 as x51, value)
        }
        // Only kinds 0 and 1 get here, since their work is adding list items.
        return Unit
    }
}
