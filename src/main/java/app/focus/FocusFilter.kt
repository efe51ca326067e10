package app.focus

class FocusFilter(val direction: FocusDirection, val kind: Int) : (FocusRecord) -> Boolean {
    override fun invoke(record: FocusRecord): Boolean {
        // A null answer counts as a candidate, so unknown records are kept.
        return FocusDirectionCodes.isFocusCandidate(record, direction.value) ?: true
    }
}
