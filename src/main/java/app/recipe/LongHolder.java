/*
 * Mutable long cell whose volatile field makes a write on one thread visible to matches on
 * another.
 */
package app.recipe;

public final class LongHolder {
    public volatile long value;

    public final boolean matches(long value) {
        return this.value == value;
    }
}
