package requests

import app.recipe.GeneratorSettings

/**
 * Copies GeneratorSettings with one field taken from value; kind picks the field (the settings
 * sheet's ValueForwarder kinds and MessageCallbackLambda's restriction toggle, kind 8).
 */
class RequestBuilder(private val value: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        target as GeneratorSettings
        return when (kind) {
            1 -> target.copy(recipeLanguage = value)
            2 -> target.copy(cuisine = value)
            4 -> target.copy(categoryCode = value)
            5 -> target.copy(meal = value)
            6 -> target.copy(maxTime = value.toInt())
            7 -> target.copy(skill = value)
            // A restriction already in the set is removed, any other is added.
            8 -> target.copy(restrictions = if (value in target.restrictions) target.restrictions - value else target.restrictions + value)
            else -> target.copy(notes = value)
        }
    }
}
