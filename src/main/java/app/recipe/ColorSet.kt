package app.recipe

/** Colours shown together (colorSwatches), as raw Color values like the app's other colours. */
class ColorSet(val colors: List<Long>)
