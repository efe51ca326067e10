package app.recipe

import java.util.regex.Pattern

object AdIds {
    const val defaultIndex: Int = 0

    /**
     * Compiling runs once, on first access to the object.
     */
    init {
        // Ad unit id format: R-M-<number>-<number>
        Pattern.compile("R-M-[0-9]+-[0-9]+")
    }
}
