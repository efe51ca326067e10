/*
 * Writes an incoming value into one MutableState. The kind picks the expected type and any
 * filtering done before the write.
 */
package app.recipe

import androidx.compose.runtime.MutableState

class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> state.value = value as String
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as String
            5 -> state.value = value as String
            6 -> state.value = value as String
            7 -> state.value = value as String
            8 -> state.value = value as String
            // Kind 9 keeps at most 100 characters, so 120 characters of input store the first 100.
            9 -> state.value = (value as String).take(100)
            10 -> state.value = value as String
            11 -> state.value = value as String
            12 -> state.value = value as String
            // Kind 13 keeps only digits, dots and commas, so "1,5 кг" becomes "1,5".
            13 -> state.value = (value as String).filter { it.isDigit() || it == '.' || it == ',' }
            14 -> state.value = value as IngredientSourceState
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as String
            // Kinds above 19 do not write. They treat the current state value as a function and
            // call it with the string.
            19 -> state.value = value as Recipe
            else -> (state.value as (Any?) -> Any?).invoke(value as String)
        }
        return Unit
    }
}
