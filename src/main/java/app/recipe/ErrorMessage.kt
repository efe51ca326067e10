/*
 * An ApkState that carries an error message, which toString prints as Error(message=...).
 */
package app.recipe

data class ErrorMessage(val message: String) : ApkState {
    override fun toString(): String = "Error(message=$message)"
}
