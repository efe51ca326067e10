/*
 * Wraps each incoming value in an event chosen by kind and passes it to target. Kinds 0–3 and 5–7
 * take a String, 4 an Int and 8 a Boolean. Any other kind passes target and the value to fh4.a.
 */
package app.recipe

import requests.RequestBuilder
import yads.fh4
import yads.ih4

class ValueForwarder(
    private val target: (Any?) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    // kind selects the event the incoming value is wrapped in before it reaches target
    override fun invoke(value: Any?): Any = when (kind) {
        // Kinds 0–8 return Unit whatever target returns, and a value of the wrong type fails its
        // cast before target runs.
        0 -> {
            target(RequestBuilder(value as String, 1))
            Unit
        }
        1 -> {
            target(RequestBuilder(value as String, 2))
            Unit
        }
        2 -> {
            target(RequestBuilder(value as String, 4))
            Unit
        }
        3 -> {
            target(RequestBuilder(value as String, 5))
            Unit
        }
        4 -> {
            target(ValueUpdater(value as Int, 0))
            Unit
        }
        5 -> {
            target(RequestBuilder(value as String, 6))
            Unit
        }
        6 -> {
            target(RequestBuilder(value as String, 7))
            Unit
        }
        7 -> {
            target(RequestBuilder(value as String, 9))
            Unit
        }
        8 -> {
            target(ExpandedFlagCopier(value as Boolean))
            Unit
        }
        else -> fh4.a(target, value as ih4)
    }
}
