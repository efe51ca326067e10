package app.recipe

/** A pending consent answer, null while none is picked (DelegatingAction variant 0 hands it on). */
class ChoiceState(val choice: Choice?)
