/*
 * Applies the stored Int to a target by kind. Kind 0 returns a copy of GeneratorSettings with
 * servings set to it; any other kind passes it and the target list to dt0.a.
 */
package app.recipe

import yads.dt0

internal class ValueUpdater(private val value: Int, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        return when (kind) {
            0 -> {
                target as GeneratorSettings
                target.copy(servings = value)
            }
            else -> dt0.a(value, target as List<*>)
        }
    }
}
