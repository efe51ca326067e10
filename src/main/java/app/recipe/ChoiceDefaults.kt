package app.recipe

/** The consent answer before the user picks one. */
object ChoiceDefaults {
    @JvmField
    val DEFAULT: Choice = Choice.UNDECIDED
}
