/*
 * Checks TechnologyJson.parseTechnology on phases built from JSON. It covers how a stage's step
 * indices are filtered, and that an unknown applicability, more than twelve stages or an effect
 * other than loss or gain each raise IllegalArgumentException.
 */
package app.recipe

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TechnologyJsonTest {
    private fun stage(effect: String = "loss") = JSONObject().put("operation", "чистка").put("effect", effect)
        .put("recipeStepIndices", JSONArray(listOf(1, 1, 5, 0.5, -1)))

    private fun phase(applicability: String = "specified", stages: List<JSONObject> = listOf(stage())) =
        JSONObject().put("applicability", applicability).put("stages", JSONArray(stages))

    @Test
    fun stageKeepsOnlyDistinctWholeIndicesOfExistingSteps() {
        val parsed = TechnologyJson.parseTechnology(phase(), recipeStepCount = 3)
        // With recipeStepCount 3, the input 1, 1, 5, 0.5, -1 keeps only 1. The duplicate, the
        // out-of-range 5, the fraction 0.5 and the negative -1 are all dropped.
        assertEquals(listOf(1), parsed.stages.single().recipeStepIndices)
        // A stage given no evidence field reads as UNKNOWN.
        assertEquals("UNKNOWN", parsed.stages.single().evidenceStatus)
    }

    @Test
    fun unknownApplicabilityIsRejected() {
        assertThrows(IllegalArgumentException::class.java) { TechnologyJson.parseTechnology(phase("sometimes"), 3) }
    }

    @Test
    fun moreThanTwelveStagesAreRejected() {
        assertThrows(IllegalArgumentException::class.java) {
            // Thirteen copies of a valid stage, one over the limit, so the count alone causes the
            // rejection.
            TechnologyJson.parseTechnology(phase(stages = List(13) { stage() }), 3)
        }
    }

    @Test
    fun effectOtherThanLossOrGainIsRejected() {
        assertThrows(IllegalArgumentException::class.java) { TechnologyJson.parseTechnology(phase(stages = listOf(stage("boil"))), 3) }
    }
}
