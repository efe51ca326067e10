package app.recipe

/** The catalog's nutrient filters: the largest value each accepts and its query parameters. */
enum class Nutrient(val maxValue: Double, val minParam: String, val maxParam: String) {
    KCAL(5000.0, "kcalMin", "kcalMax"),
    PROTEIN(1000.0, "proteinMin", "proteinMax"),
    FAT(1000.0, "fatMin", "fatMax"),
    CARBS(1000.0, "carbsMin", "carbsMax"),
}
