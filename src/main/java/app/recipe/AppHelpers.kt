/*
 * Groups stateless helpers in a companion object. They cover recipe text and number parsing, a
 * start-index search over Compose interval lists, and low-level coroutine construction that wraps
 * plain two-argument functions as continuations. They also cover pointer-gesture waits and a guard
 * against unbounded scroll constraints. The coroutine helpers choose between InterceptedCoroutine
 * and UndispatchedCoroutine by whether the completion's context is empty. No helper depends on
 * another having run first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalFoundationApi::class)

package app.recipe

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Constraints
import app.coroutine.impl.ContextResultCoroutine
import app.coroutine.impl.InterceptedCoroutine
import app.coroutine.impl.ResultCoroutine
import app.coroutine.impl.UndispatchedCoroutine
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.math.abs

abstract class AppHelpers {

    companion object {

        /**
         * Splits on commas, semicolons and newlines, normalizes each piece and keeps only the
         * first spelling of each name. For example, "Milk; milk,\n  Eggs" gives [Milk, Eggs], and
         * empty or blank input gives an empty list.
         */
        fun parseUniqueList(input: String): List<String> {
            val seen = mutableSetOf<String>()
            return buildList {
                input.split(',', ';', '\n').forEach { raw ->
                    val cleaned = normalizeWhitespace(raw)
                    val dedupKey = cleaned.lowercase(Locale("ru", "RU")).replace('\u0451', '\u0435')
                    // The blank test runs first, so blank pieces never enter the seen set.
                    // seen.add returns false for a repeated key, which drops the later occurrence.
                    if (!cleaned.isBlank() && seen.add(dedupKey)) {
                        add(cleaned)
                    }
                }
            }
        }

        fun normalizeWhitespace(value: String): String {
            val trimmed = value.trim()
            // Collapses every run of whitespace, including tabs and newlines, into one space, so "
            // a \t b " becomes "a b". The pattern is compiled again on every call.
            return Pattern.compile("\\s+").matcher(trimmed).replaceAll(" ")
        }

        /**
         * Keeps at most the first 10 unique names and cuts each one to 60 characters. The cut
         * happens after deduplication.
         */
        fun parseIngredientNames(value: String): List<String> =
            parseUniqueList(value).take(10).map { it.take(60) }

        fun formatDecimal(value: Double): String {
            // valueOf goes through the double's shortest decimal string, so 2.50 gives "2.5" and
            // 100.0 gives "100", because toPlainString avoids the 1E+2 form. NaN or infinity makes
            // valueOf throw NumberFormatException.
            val decimal = BigDecimal.valueOf(value)
            // Any zero, including 0.0 and -0.0, becomes an unscaled zero, so the output is "0".
            val normalized = if (decimal.signum() == 0) {
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                decimal.stripTrailingZeros()
            }
            return normalized.toPlainString()
        }

        fun sanitizeRange(range: CatalogRange): CatalogRange {
            // abs(it) <= Double.MAX_VALUE is false for infinities and NaN, so those bounds become
            // null. Finite negatives clamp to 0.0, so (-3.5, +Inf) becomes (0.0, null), and null
            // bounds stay null.
            val min = range.min?.takeIf { abs(it) <= Double.MAX_VALUE }?.let { if (it < 0) 0.0 else it }
            val max = range.max?.takeIf { abs(it) <= Double.MAX_VALUE }?.let { if (it < 0) 0.0 else it }
            return CatalogRange(min, max)
        }

        // Finds the entry whose start key is the last one not greater than [key].
        fun binarySearch(key: Int, array: MutableVector<*>): Int {
            // With starts [0, 5, 12], key 7 checks mid 1 (5 < 7), peeks at index 2 (12 > 7) and
            // returns 1. Key 3 moves high to 0 and returns 0. An empty vector skips the loop and
            // returns 0.
            var low = 0
            var high = array.size - 1

            while (low < high) {
                val mid = (low + high) ushr 1
                val midVal = (array.content[mid] as IntervalList.Interval<*>).startIndex

                when {
                    midVal == key -> return mid
                    midVal < key -> {
                        low = mid + 1
                        // Once low moves past mid, the next start is checked at once: if it
                        // already exceeds key, mid holds the last start not above key. Since mid <
                        // high, low never passes high here.
                        if (key < (array.content[low] as IntervalList.Interval<*>).startIndex) {
                            return mid
                        }
                    }
                    else -> high = mid - 1
                }
            }
            return low
        }

        /**
         * A ContinuationImpl is asked for its intercepted form, which wraps it with the context's
         * ContinuationInterceptor if one is present. Any other continuation is returned unchanged.
         */
        fun intercept(completion: Continuation<Any?>): Continuation<Any?> =
            (completion as? ContinuationImpl)?.intercepted() ?: completion

        /**
         * A compiled suspend lambda (BaseContinuationImpl) creates a fresh instance bound to
         * receiver and completion. Any other function is wrapped in a state machine that calls it
         * on the first resume. Either way, nothing runs until the result is resumed.
         */
        fun createCoroutineUnintercepted(
            receiver: Continuation<*>,
            completion: Continuation<Any?>,
            block: Function2<Any?, Any?, Any?>
        ): Continuation<Unit> = when (block) {
            is BaseContinuationImpl -> block.create(receiver, completion) as Continuation<Unit>
            else -> {
                // Only a context equal to EmptyCoroutineContext uses the variant built without a context
                // argument.
                if (completion.context == EmptyCoroutineContext) {
                    // RestrictedContinuationImpl accepts only a completion whose context is
                    // EmptyCoroutineContext, so this wrapper is limited to that case.
                    UndispatchedCoroutine(completion, receiver, block) as Continuation<Unit>
                } else {
                    InterceptedCoroutine(completion, completion.context, block, receiver) as Continuation<Unit>
                }
            }
        }

        /**
         * Calls block directly in the caller's frame, passing origin and a wrapper around
         * originator chosen by whether its context is empty. The return value is block's own
         * result, which may be the suspension marker instead of a value.
         */
        fun startCoroutine(
            block: Function2<Any?, Any?, Any?>,
            origin: Any?,
            originator: Continuation<Any?>
        ): Any? = block(
            origin,
            when (originator.context) {
                EmptyCoroutineContext -> ResultCoroutine(originator)
                else -> ContextResultCoroutine(originator, originator.context)
            }
        )

        // Waits until no pointer is pressed any more.
        suspend fun AwaitPointerEventScope.awaitFinal(): Any {
            val target = this
            // Starts from the changes of target's current event, so it returns at once if nothing
            // is pressed.
            var current = target.currentEvent.changes
            while (current.any { it.pressed }) {
                // Listens on the Final pass, so each event is seen after the other handlers have
                // processed it.
                current = awaitPointerEvent(PointerEventPass.Final).changes
            }
            return Unit
        }

        // Waits for an event with the secondary button (0x42: mouse or stylus) where every change just went down.
        suspend fun AwaitPointerEventScope.awaitAllReady(): Any {
            while (true) {
                val current = awaitPointerEvent(PointerEventPass.Main)
                if ((current.buttons.packedValue and 0x42) != 0) {
                    val slots: List<PointerInputChange> = current.changes
                    // Accepts the event only when no change is consumed and every change moved
                    // from released to pressed in this event; otherwise the loop waits for the
                    // next event.
                    if (slots.none { it.isConsumed || it.previousPressed || !it.pressed }) {
                        // Returns the first of those changes, typed as Any.
                        return slots[0]
                    }
                }
            }
        }

        suspend fun runInScope(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit): Any {
            // awaitEachGesture runs block once per gesture and waits for all pointers to lift
            // between runs, so the Unit below is reached only after that loop stops.
            scope.awaitEachGesture(block)
            return Unit
        }

        /**
         * constraints is the packed Long form of Constraints. Only the axis that matches
         * orientation is checked, and Int.MAX_VALUE on that axis means unbounded, which makes the
         * call throw.
         */
        fun checkFiniteConstraint(constraints: Long, orientation: Orientation) {
            when (orientation) {
                Orientation.Vertical -> if (Constraints(constraints).maxHeight == Int.MAX_VALUE) {
                    throw IllegalStateException(
                        "Vertically scrollable component was measured with an infinity maximum height " +
                                "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                                "like LazyColumn and Column(Modifier.verticalScroll()). " +
                                "If you want to add a header before the list of items please add a header as a " +
                                "separate item() before the main items() inside the LazyColumn scope. " +
                                "There are could be other reasons for this to happen: your ComposeView " +
                                "was added into a LinearLayout with some weight, you applied " +
                                "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                                "Please try to remove the source of infinite constraints in the hierarchy above " +
                                "the scrolling container.",
                    )
                }

                Orientation.Horizontal -> if (Constraints(constraints).maxWidth == Int.MAX_VALUE) {
                    throw IllegalStateException(
                        "Horizontally scrollable component was measured with an infinity maximum width " +
                                "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                                "like LazyRow and Row(Modifier.horizontalScroll()). " +
                                "If you want to add a header before the list of items please add a header as a " +
                                "separate item() before the main items() inside the LazyRow scope. " +
                                "There are could be other reasons for this to happen: your ComposeView " +
                                "was added into a LinearLayout with some weight, you applied " +
                                "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                                "Please try to remove the source of infinite constraints in the hierarchy above " +
                                "the scrolling container.",
                    )
                }
            }
        }
    }

    /**
     * Subclasses supply these two members; none of the companion helpers call them.
     */
    abstract fun getChildView(viewTag: Int): View?
    abstract fun isAttached(): Boolean
}
