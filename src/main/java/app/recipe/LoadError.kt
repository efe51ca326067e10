/*
 * Failed load state carrying a message; toString prints "Error(message=...)".
 */
package app.recipe

data class LoadError(val message: String) : UpdateStatus {
    override fun toString(): String = "Error(message=$message)"
}
