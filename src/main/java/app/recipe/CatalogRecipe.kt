/*
 * Holds one catalog entry's listing fields, counters and full Recipe; localizedTitle is empty
 * unless it is supplied.
 */
package app.recipe

data class CatalogRecipe(
    val id: String,
    val slug: String,
    val title: String,
    val concept: String,
    val categorySlug: String,
    val categoryName: String,
    val imageUrl: String,
    val selectionCount: Int,
    val viewCount: Int,
    val publishedAt: String,
    val recipe: Recipe,
    val localizedTitle: String = "",
)
