package app.common

/** The nutrition basis as written to JSON, or null when there is none. */
fun basisName(basis: String?): String? = basis?.takeIf { it.isNotBlank() }
