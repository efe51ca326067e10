package app.recipe

import android.view.View
import app.coroutine.impl.InterceptedCoroutine
import app.coroutine.impl.UndispatchedCoroutine
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

abstract class AppHelpers {

    companion object {

        /**
         * Splits on commas, semicolons and newlines and keeps the first spelling of each entry.
         * Later entries that differ only in case or by ё versus е are dropped, and empty input
         * gives an empty list.
         */
        fun parseUniqueList(input: String): List<String> {
            val seen = mutableSetOf<String>()
            return buildList {
                input.split(',', ';', '\n').forEach { raw ->
                    val cleaned = normalizeWhitespace(raw)
                    // This is only the dedup key: Russian locale lowercasing plus folding ё into
                    // е. The added value keeps its original case.
                    val normalizedForStorage = cleaned.lowercase(Locale("ru", "RU")).replace('\u0451', '\u0435')
                    // The blank check runs first, so blank pieces never reach the seen set.
                    if (!cleaned.isBlank() && seen.add(normalizedForStorage)) {
                        add(cleaned)
                    }
                }
            }
        }

        fun normalizeWhitespace(value: String): String {
            val trimmed = value.trim()
            // Any run of whitespace, tabs included, becomes one space; "  a \t b " gives "a b".
            return Pattern.compile("\\s+").matcher(trimmed).replaceAll(" ")
        }

        /**
         * Dedup runs before truncation, so at most the first 10 unique entries are kept, each cut
         * to 60 characters. Entries sharing their first 60 characters both stay.
         */
        fun parseTruncatedLines(value: String): List<String> =
            parseUniqueList(value).take(10).map { it.take(60) }

        fun formatDecimal(value: Double): String {
            // NaN or infinite input throws NumberFormatException here. Other values print plainly:
            // 2.50 gives "2.5", 100.0 gives "100", 1e20 gives "100000000000000000000".
            val decimal = BigDecimal.valueOf(value)
            // Any zero, including -0.0, is rebuilt with scale 0 so it prints "0".
            val normalized = if (decimal.signum() == 0) {
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                decimal.stripTrailingZeros()
            }
            return normalized.toPlainString()
        }

        fun sanitizeRange(range: CatalogRange): CatalogRange {
            // NaN and infinities fail the abs check and become null. Negatives clamp to 0.0, and
            // min above max is left unchanged.
            val min = range.min?.takeIf { abs(it) <= Double.MAX_VALUE }?.let { if (it < 0) 0.0 else it }
            val max = range.max?.takeIf { abs(it) <= Double.MAX_VALUE }?.let { if (it < 0) 0.0 else it }
            return CatalogRange(min, max)
        }

        // Finds the entry whose start key is the last one not greater than [key].
        fun binarySearch(key: Int, array: Q.d_2<*>): Int {
            var low = 0
            var high = array.d - 1

            // Start keys [0, 10, 20] with key 15: mid 1 holds 10, low becomes 2, and 15 < 20
            // returns 1. An empty array skips the loop and returns 0.
            while (low < high) {
                val mid = (low + high) ushr 1
                val midVal = (array.b[mid] as z.h_2<*>).a

                when {
                    midVal == key -> return mid
                    midVal < key -> {
                        low = mid + 1
                        // mid is below high, so low = mid + 1 is still a valid index.
                        if (key < (array.b[low] as z.h_2<*>).a) {
                            return mid
                        }
                    }
                    else -> high = mid - 1
                }
            }
            return low
        }

        fun intercept(completion: p3.c_2<Any?>): p3.c_2<Any?> =
            (completion as? r3.c_2)?.intercepted() ?: completion

        fun createCoroutineUnintercepted(
            receiver: p3.c_2<*>,
            completion: p3.c_2<Any?>,
            block: y3.e_2<Any?, Any?, Any?>
        ): p3.c_2<Unit> = when (block) {
            is r3.a_2 -> block.create(receiver, completion)
            else -> {
                // Only a context equal to p3.j_2.b uses the variant built without a context
                // argument.
                if (completion.context == p3.j_2.b) {
                    UndispatchedCoroutine(completion, receiver, block)
                } else {
                    InterceptedCoroutine(completion, completion.context, block, receiver)
                }
            }
        }

        fun startCoroutine(
            block: y3.e_2<Any?, Any?, Any?>,
            origin: Any?,
            originator: p3.c_2<Any?>
        ): Any? = block(
            origin,
            when (originator.context) {
                p3.j_2.b -> q3.d_2(originator)
                else -> q3.e_2(originator, originator.context)
            }
        )

        // Waits until no pointer is pressed any more.
        suspend fun awaitFinal(target: t0.B_2): Any {
            // Starts from the list already held in target.f.s.a, so it returns at once if nothing
            // is pressed.
            var current = target.f.s.a as List<t0.s_2>
            while (current.any { it.d }) {
                current = (target.c(t0.j_2.Final) as t0.i).a as List<t0.s_2>
            }
            return Unit
        }

        // Waits for an event with the secondary button (0x42: mouse or stylus) where every change just went down.
        suspend fun awaitAllReady(target: t0.B_2): Any {
            while (true) {
                val current = target.c(t0.j_2.Main) as t0.i
                // Events without either bit of 0x42 are skipped without looking at their changes.
                if ((current.b and 0x42) != 0) {
                    val slots = current.a as List<t0.s_2>
                    if (slots.none { it.b() || it.h || !it.d }) {
                        return slots[0]
                    }
                }
            }
        }

        suspend fun runInScope(scope: t0.D_2, block: y3.e_2<Any?, Any?, Any?>): Any {
            scope.F0(v.U_2(coroutineContext, block, null))
            return Unit
        }

        fun checkFiniteConstraint(constraints: Long, orientation: v.V_2) {
            when (orientation) {
                // Throws only when the bound for the scroll axis equals Int.MAX_VALUE; any finite
                // value passes.
                v.V_2.Vertical -> if (U0.a_2.h(constraints) == Int.MAX_VALUE) {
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

                v.V_2.Horizontal -> if (U0.a_2.i(constraints) == Int.MAX_VALUE) {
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

    abstract fun getChildView(viewTag: Int): View?
    abstract fun isAttached(): Boolean
}
