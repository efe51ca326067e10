/*
 * Pairs a state value text with the text naming its provenance.
 */
package app.recipe

data class TechnologyStateDetail(
    val value: String,
    val provenance: String
)
