/*
 * Turns one callback into a one-argument function chosen by index. Index 0 calls it and returns
 * Unit, ignoring p0. Index 1, 2 or any other passes it with p0 cast to g8 to im2.a, im2.b or
 * im2.c.
 */
package app.recipe

import yads.g8
import yads.im2

class KeyboardActionHandler(
    val index: Int,
    val callback: () -> Unit
) : (Any?) -> Any? {
    override operator fun invoke(p0: Any?): Any? {
        when (this.index) {
            0 -> {
                callback()
                return Unit
            }
            1 -> {
                return im2.a(callback, p0 as g8)
            }
            2 -> {
                return im2.b(callback, p0 as g8)
            }
            else -> {
                return im2.c(callback, p0 as g8)
            }
        }
    }

}
