// Plain stand-in for the ads SDK (obfuscated class yads.ht0): only the members the app code names, no ad logic.
package yads;

public class ht0 {
    public static Object a(xo0 p0, Object p1, String p2, ia5 p3) {
        return null;
    }
}
