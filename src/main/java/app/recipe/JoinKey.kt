package app.recipe

/** The storage key of name for an owner scope: ("history", "local") gives "history__local". */
fun String?.joinKey(name: String) = "${name}__$this"
