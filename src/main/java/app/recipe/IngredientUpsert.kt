package app.recipe

import androidx.compose.runtime.MutableState
import java.util.Locale
import java.util.regex.Pattern

class IngredientUpsert(
    val viewModel: RecipeViewModel,
    val dialogOpen: MutableState<Boolean>
) : (Any?, Any?, Any?, Any?, Any?) -> Any?
{
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        var name = p0 as String
        val quantity = p1 as String
        val unit = p2 as String
        val state = p3 as String
        val source = p4 as IngredientSourceState
        // The name is lowercased with the Russian locale, and whitespace runs are collapsed before
        // the alias lookup. For example, "  Куриное   Филе " becomes "куриное филе", which then
        // maps to "курица".
        var normalizedName = name.trim().lowercase(Locale("ru", "RU"))
        normalizedName = Pattern.compile("\\s+").matcher(normalizedName).replaceAll(" ")
        // Common synonyms are stored under one canonical ingredient name
        val alias = mapOf(
            Pair("яйцо", "яйца"),
            Pair("картошка", "картофель"),
            Pair("помидор", "помидоры"),
            Pair("томаты", "помидоры"),
            Pair("грибы", "шампиньоны"),
            Pair("паста", "макароны"),
            Pair("куриное филе", "курица"),
            Pair("грудка", "курица"),
            Pair("овсянка", "овсяные хлопья")
        )[normalizedName]
        if (alias != null) {
            normalizedName = alias
        }
        // A blank name skips both the list update and the save, but dialogOpen is still set to false.
        if (!normalizedName.isBlank()) {
            val pantryState = viewModel.pantryState
            var pantry = pantryState.value as List<PantryItem>
            if (!normalizedName.isBlank()) {
                // Both sides go through IngredientNormalizer. Only the first match is updated, and
                // later duplicates stay unchanged.
                val normalizedKey = IngredientNormalizer.normalizeName(normalizedName)
                var index = -1
                var position = 0
                for (item in pantry) {
                    val next = position + 1
                    if (IngredientNormalizer.normalizeName(item.name) == normalizedKey) {
                        index = position
                        break
                    }
                    position = next
                }
                pantry = if (index < 0) {
                    pantry + PantryItem(
                        name = normalizedName,
                        amount = quantity,
                        unit = unit,
                        state = state,
                        sourceState = source
                    )
                } else {
                    // An existing entry keeps its id and name, the rest is replaced
                    val items = pantry.toMutableList()
                    val existing = items[index]
                    // The stored name is kept even when the incoming name differs, for example
                    // after alias mapping.
                    items[index] = PantryItem(existing.id, existing.name, quantity, unit, state, source)
                    items
                }
            }
            pantryState.value = pantry
            viewModel.prefsStore.saveProducts(viewModel.ownerScope.key, pantry)
        }
        // Every path that does not throw reaches this line. A failed cast at the top throws before
        // dialogOpen is reset.
        dialogOpen.value = false
        return Unit
    }
}
