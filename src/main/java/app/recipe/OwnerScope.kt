package app.recipe

/** The storage scope whose data the app shows now: the local owner or the signed-in account. */
class OwnerScope {
    var key: String = AuthUtils.accountKeyFor(null)
}
