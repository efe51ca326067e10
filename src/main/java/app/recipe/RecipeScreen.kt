package app.recipe

/**
 * The bottom tabs, in the bar's order. The code names this type Screen, RecipeScreen, ScreenMode and
 * NavigationTab; ABOUT is the settings tab.
 */
enum class RecipeScreen(val ru: String, val kk: String) {
    COOK("Готовить", "Пісіру"),
    CATALOG("Каталог", "Каталог"),
    HISTORY("История", "Тарих"),
    ABOUT("Настройки", "Баптаулар");

    companion object {
        @JvmField
        val items: List<RecipeScreen> = entries
    }
}
