package app.recipe

import app.recipe.GenerationClaim

class PendingGeneration(
    val entry: HistoryEntry,
    val receipt: GenerationClaim
) {
    /**
     * Both fields take part in equality, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingGeneration) return false
        if (entry != other.entry) return false
        if (receipt != other.receipt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = entry.hashCode()
        result = 31 * result + receipt.hashCode()
        return result
    }

    /**
     * Prints only entry.id and never the receipt, so logging this object does not expose the
     * receipt.
     */
    override fun toString(): String {
        return "PendingGeneration(entryId=${entry.id}, receipt=redacted)"
    }
}
