/*
 * Packs several unrelated callbacks into one (Any?) -> Any? type, choosing the behavior by id and
 * passing three stored arguments plus the call's value. Case 0 handles an update install through
 * the view model. Every other id forwards to a static a function on another class, after casting
 * each argument to the type that branch expects.
 */
package app.recipe

import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import yads.b94
import yads.c41
import yads.c4_2
import yads.cc5
import yads.dt
import yads.dx0
import yads.ef1
import yads.ht0
import yads.hy0
import yads.ia5
import yads.kc5
import yads.kw0
import yads.ky1
import yads.lc1
import yads.lr
import yads.np0
import yads.oj1
import yads.qy1
import yads.rj3
import yads.sb1
import yads.sj1
import yads.vo
import yads.x91
import yads.xo0
import yads.xw0
import yads.yj1
import yads.yy4

internal class SwitchFunction(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val id: Int
) : (Any?) -> Any? {

    /**
     * Parameters arrive as xo0, any value and String, and case 3 passes them to ht0.a in that same
     * order.
     */
    constructor(arg0: xo0, arg2: Any?, arg1: String) : this(arg0, arg1, arg2, 3)

    override fun invoke(value: Any?): Any? {
        // Arguments that do not match the types an id expects fail with ClassCastException at the
        // call. Any id outside 0 to 10, negative ones included, takes the else branch.
        return when (id) {
            0 -> {
                val viewModel = arg0 as RecipeViewModel
                // From API 26 the app must be allowed to request package installs; older versions
                // treat installing as permitted.
                val canInstall = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    viewModel.updateInstaller.context.packageManager.canRequestPackageInstalls()
                } else {
                    true
                }
                // After a successful install, or an exception without a message, the stored text
                // is empty; otherwise it is the exception's message.
                val message = if (canInstall) {
                    runCatching { viewModel.installUpdate() }.exceptionOrNull()?.message.orEmpty()
                } else {
                    // Without permission, the caller-supplied arg1 is shown instead.
                    arg1 as String
                }
                // The message is written into the shared state for the UI to read, and the branch
                // returns Unit.
                @Suppress("UNCHECKED_CAST")
                (arg2 as MutableState<String>).value = message
                Unit
            }
            1 -> c41.a(arg0 as ef1, arg1 as hy0, arg2 as dt, value)
            2 -> dx0.a(arg0 as dx0, arg1 as xw0, arg2 as qy1, value)
            3 -> ht0.a(arg0 as xo0, arg2, arg1 as String, value as ia5)
            4 -> kc5.a(arg0 as kc5, arg1 as cc5, arg2 as c4_2, value as b94)
            5 -> np0.a(arg0 as np0, arg1 as View, arg2 as kw0, value as Boolean)
            @Suppress("UNCHECKED_CAST")
            6 -> rj3.a(arg0 as (Any?) -> Any?, arg1 as rj3, arg2 as qy1, value)
            7 -> sb1.a(arg0 as lc1, arg1 as hy0, arg2 as dt, value)
            8 -> sj1.a(arg0 as oj1, arg1 as qy1, arg2 as yy4, value)
            9 -> sj1.a(arg0 as yj1, arg1 as sj1, arg2 as oj1, value as Boolean)
            10 -> vo.a(arg0 as vo, arg1 as String, arg2 as String, value as lr)
            else -> x91.a(arg0 as x91, arg1 as ky1, arg2 as qy1, value as Long)
        }
    }
}
