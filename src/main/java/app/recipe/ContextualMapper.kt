/*
 * Maps a value using the held context: mode 0 localizes a String and any other mode hands a u54 to
 * zp3.a.
 */
package app.recipe

import android.content.Context
import yads.u54
import yads.zp3

class ContextualMapper(
    val context: Context,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> localizeValue(context, value as String)
            else -> zp3.a(context, value as u54)
        }
    }
}
