package app.recipe

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

// Stand-in until AppHelpers.kt (issue 9) comes into the build: the app helpers of AppHelpers,
// copied unchanged. Delete this file then.
abstract class AppHelpers {

    companion object {

        fun parseUniqueList(input: String): List<String> {
            val seen = mutableSetOf<String>()
            return buildList {
                input.split(',', ';', '\n').forEach { raw ->
                    val cleaned = normalizeWhitespace(raw)
                    val normalizedForStorage = cleaned.lowercase(Locale("ru", "RU")).replace('\u0451', '\u0435')
                    if (!cleaned.isBlank() && seen.add(normalizedForStorage)) {
                        add(cleaned)
                    }
                }
            }
        }

        fun normalizeWhitespace(value: String): String {
            val trimmed = value.trim()
            return Pattern.compile("\\s+").matcher(trimmed).replaceAll(" ")
        }

        fun parseTruncatedLines(value: String): List<String> =
            parseUniqueList(value).take(10).map { it.take(60) }

        fun formatDecimal(value: Double): String {
            val decimal = BigDecimal.valueOf(value)
            val normalized = if (decimal.signum() == 0) {
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                decimal.stripTrailingZeros()
            }
            return normalized.toPlainString()
        }

        fun sanitizeRange(range: CatalogRange): CatalogRange {
            val min = range.min?.takeIf { abs(it) <= Double.MAX_VALUE }?.let { if (it < 0) 0.0 else it }
            val max = range.max?.takeIf { abs(it) <= Double.MAX_VALUE }?.let { if (it < 0) 0.0 else it }
            return CatalogRange(min, max)
        }
    }
}
