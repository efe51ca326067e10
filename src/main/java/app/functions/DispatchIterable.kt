/*
 * Returns an iterator over source chosen by kind: a sequence, a serial descriptor's element
 * descriptors, or a DispatchSupplier's array payload.
 */
package app.functions

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

internal class DispatchIterable(
    val kind: Int,
    val source: Any?,
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> (source as Sequence<Any?>).iterator()
        1 -> (source as SerialDescriptor).elementDescriptors.iterator()
        else -> ((source as DispatchSupplier).payload as Array<*>).iterator()
    }
}
