package app.recipe

/**
 * The kind picks the cast and filter applied before the value is stored; a kind above 19 treats
 * the state's current value as a callback.
 */
class StateSetter(private val state: O.Z_2, private val kind: Int) : y3.c_2 {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> state.setValue(value as String)
            1 -> state.setValue(value as String)
            2 -> state.setValue(value as String)
            3 -> state.setValue(value as String)
            4 -> state.setValue(value as String)
            5 -> state.setValue(value as String)
            6 -> state.setValue(value as String)
            7 -> state.setValue(value as String)
            8 -> state.setValue(value as String)
            // Kind 9 keeps at most 100 characters; a 150-character input stores only its first
            // 100.
            9 -> state.setValue((value as String).take(100))
            10 -> state.setValue(value as String)
            11 -> state.setValue(value as String)
            12 -> state.setValue(value as String)
            // Kind 13 keeps only digits, '.' and ',', so "1,5 кг" is stored as "1,5".
            13 -> state.setValue((value as String).filter { it.isDigit() || it == '.' || it == ',' })
            14 -> state.setValue(value as IngredientSourceState)
            15 -> state.setValue(value as String)
            16 -> state.setValue(value as String)
            17 -> state.setValue(value as String)
            18 -> state.setValue(value as String)
            19 -> state.setValue(value as Recipe)
            else -> (state.value as y3.c_2).invoke(value as String)
        }
        return Unit
    }
}
