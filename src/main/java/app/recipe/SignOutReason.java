/*
 * Three sign-out cases; their ordinals follow declaration order, so REVOKED is 0.
 */
package app.recipe;

public enum SignOutReason {
    REVOKED,
    ALREADY_SIGNED_OUT,
    LOCAL_ONLY;

    SignOutReason() {}
}
