package app.recipe

/**
 * The index picks the replaced field: 0 preparation, 1 peeling, 2 temperature, any other
 * washing. The callback receives the copy.
 */
class PantryItemUpdater(private val callback: (Any?) -> Any?, private val item: IngredientSourceState, private val targetIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (targetIndex) {
            0 -> callback.invoke(item.copy(preparation = value as String))
            1 -> callback.invoke(item.copy(peeling = value as String))
            2 -> callback.invoke(item.copy(temperature = value as String))
            else -> callback.invoke(item.copy(washing = value as String))
        }
        return Unit
    }
}
