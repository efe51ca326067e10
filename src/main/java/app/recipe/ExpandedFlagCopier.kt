/*
 * Returns a copy of the settings with only pantryBasics replaced by the captured flag.
 */
package app.recipe

class ExpandedFlagCopier(
    val `$enabled`: Boolean
) : Function1<GeneratorSettings, GeneratorSettings> {
    override fun invoke(current: GeneratorSettings): GeneratorSettings {
        return current.copy(pantryBasics = `$enabled`)
    }
}
