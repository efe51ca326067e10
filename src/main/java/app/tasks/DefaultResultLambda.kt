package app.tasks

/**
 * Always returns the shared ErrorHandler.DEFAULT and never builds a new result.
 */
object DefaultResultLambda : () -> Any {
    override operator fun invoke(): Any {
        return ErrorHandler.DEFAULT
    }
}
