/*
 * Login kinds; committing a pending login passes NEW_LOGIN to migrateLegacyScope.
 */
package app.recipe;

public enum LoginType {
    VERIFIED_EXISTING_SESSION,
    NEW_LOGIN;

    LoginType() {}
}
