/*
 * Immutable value grouping an id, slug and status, all strings.
 */
package app.recipe

data class CatalogRef(
    val id: String,
    val slug: String,
    val status: String,
)
