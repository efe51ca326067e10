package app.recipe

// The least of AuthUtils (issue 4) the storage needs.
object AuthUtils {
    /** The owner-scope key: "local" without an account, else "account:<id>". */
    fun accountKeyFor(accountId: String?): String = if (accountId == null) "local" else "account:$accountId"
}
