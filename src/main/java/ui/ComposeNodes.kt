@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * The node updates that the layout functions (Row, Column, Box) inline, for code that passes the
 * Composer by hand: Updater is an inline class, so Java and hand-passed Kotlin code reach it here.
 */
object ComposeNodes {
    /** Updater.set: applies [value] to the node when inserting or when it differs from the remembered one. */
    @JvmStatic
    fun <V> set(composer: Composer, value: V, block: ComposeUiNode.(V) -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, block)
    }

    /** The compound-key-hash write: remembers the hash and applies it to the node. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, block)
    }
}
