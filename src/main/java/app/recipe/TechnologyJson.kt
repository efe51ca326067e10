/*
 * Converts a recipe's technology phase between org.json objects and TechnologyPhase, and formats
 * gram masses for display. parseTechnology throws IllegalArgumentException on a null object, an
 * unknown applicability or effect, or more than 12 stages. It silently drops or replaces bad
 * numbers, step indices and statuses. toJson writes the same keys back, with null masses stored as
 * JSON null.
 */
package app.recipe

import org.json.JSONArray
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Locale

internal object TechnologyJson {
    fun parseTechnology(value: JSONObject?, recipeStepCount: Int): TechnologyPhase = with(requireNotNull(value) { "Failed requirement." }) {
        // Missing or non-string values read as empty, which fails the require below.
        val applicability = optStringLimited("applicability", 300)
        require(applicability in setOf("unknown", "none", "specified"))
        val stages = parseObjectList(optJSONArray("stages"))
        // Stages are counted after non-object entries are dropped and only the first 100 are read,
        // so 13 valid stage objects throw.
        require(stages.size <= 12)
        TechnologyPhase(applicability, stages.map { stage ->
            with(stage) {
                // Example: with recipeStepCount 3, recipeStepIndices [2, 2.0, 1.5, -1, 3, "0"]
                // become [2]. Only the first 30 slots are read, and first-seen order is kept. An
                // unlisted evidenceStatus becomes UNKNOWN, and any calculationStatus other than
                // CALCULATED does too.
                TechnologyStage(operation = optStringLimited("operation", 240),
                    effect = optStringLimited("effect", 300).also { require(it in setOf("loss", "gain")) },
                    inputMassG = optDoubleInRange("inputMassG"), outputMassG = optDoubleInRange("outputMassG"),
                    lossGrams = optDoubleInRange("lossGrams"), gainGrams = optDoubleInRange("gainGrams"),
                    lossPercent = optDoubleInRange("lossPercent"), gainPercent = optDoubleInRange("gainPercent"),
                    // Only whole, non-negative indices that point at an existing recipe step are kept, without duplicates.
                    recipeStepIndices = optJSONArray("recipeStepIndices")?.let { array ->
                        (0 until array.length().coerceAtMost(30)).mapNotNull { (array.opt(it) as? Number)?.toDouble()?.takeIf { value -> value.isFinite() && value % 1.0 == 0.0 && value >= 0.0 && value < recipeStepCount }?.toInt() }.toSet().toList()
                    }.orEmpty(), evidenceStatus = optStringLimited("evidenceStatus", 300).takeIf { it in evidenceStatuses } ?: "UNKNOWN",
                    calculationStatus = optStringLimited("calculationStatus", 300).takeIf { it == "CALCULATED" } ?: "UNKNOWN")
            }
        })
    }

    /**
     * Non-string values, JSON null included, read as empty, and longer strings are cut to
     * maximumLength characters.
     */
    fun JSONObject.optStringLimited(name: String, maximumLength: Int): String =
        (opt(name) as? String).orEmpty().take(maximumLength)

    /**
     * Returns null for absent, non-numeric, NaN, infinite, negative or above-1e9 values; numeric
     * strings are not parsed.
     */
    fun JSONObject.optDoubleInRange(name: String): Double? = (opt(name) as? Number)?.toDouble()?.takeIf { it.isFinite() && it >= 0.0 && it <= 1e9 }

    /**
     * A null array gives an empty list, and entries that are not objects are skipped.
     */
    fun parseObjectList(array: JSONArray?): List<JSONObject> = array?.let { source ->
        (0 until source.length().coerceAtMost(100)).mapNotNull(source::optJSONObject)
    }.orEmpty()

    /**
     * Values are written as stored, without the limits parseTechnology applies on reading.
     */
    fun toJson(phase: TechnologyPhase): JSONObject = JSONObject().apply {
        put("applicability", phase.applicability)
        put("stages", JSONArray().apply {
            phase.stages.forEach { stage -> put(JSONObject().apply {
                put("operation", stage.operation); put("effect", stage.effect)
                putNullableDouble("inputMassG", stage.inputMassG); putNullableDouble("outputMassG", stage.outputMassG)
                putNullableDouble("lossGrams", stage.lossGrams); putNullableDouble("gainGrams", stage.gainGrams)
                putNullableDouble("lossPercent", stage.lossPercent); putNullableDouble("gainPercent", stage.gainPercent)
                put("recipeStepIndices", JSONArray(stage.recipeStepIndices)); put("evidenceStatus", stage.evidenceStatus)
                put("calculationStatus", stage.calculationStatus)
            }) }
        })
    }

    /**
     * org.json's put removes the key when given null, so JSONObject.NULL keeps the key present.
     */
    fun JSONObject.putNullableDouble(name: String, value: Double?) {
        put(name, value ?: JSONObject.NULL)
    }
    /**
     * parseTechnology replaces any evidenceStatus outside this set with UNKNOWN.
     */
    val evidenceStatuses = setOf("FACT", "CALCULATED", "EXACT_RECIPE", "BOOK_REFERENCE", "LOCAL_TRIAL_REQUIRED", "UNKNOWN")

    /**
     * Null, NaN, infinite or negative masses show as a dash. For example, 1234.567 with Locale.US
     * gives 1,234.57.
     */
    fun formatMass(value: Double?, locale: Locale): String = if (value == null || !value.isFinite() || value < 0) "—" else
        NumberFormat.getNumberInstance(locale).apply { maximumFractionDigits = 2 }.format(value)
}
