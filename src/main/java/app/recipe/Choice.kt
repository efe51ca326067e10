package app.recipe

/** The user's answer to the ads consent dialog, saved by name under `choice_v1` (AdChoiceStore). */
enum class Choice { UNDECIDED, ALLOWED, DECLINED }
