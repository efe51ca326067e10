package app.recipe

/** The user's ads consent, stored by name in AdChoiceStore. */
enum class Choice {
    UNDECIDED,
    ALLOWED,
    DECLINED,
}
