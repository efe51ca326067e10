/*
 * Holds an optional lower and upper bound; a null bound leaves that side open.
 */
package app.recipe

data class CatalogRange(val min: Double?, val max: Double?)
