// Plain stand-in for the ads SDK (obfuscated class yads.et0): only the members the app code names, no ad logic.
package yads;

public class et0 {
    public static Object a(xo0 p0, Object p1, ia5 p2) {
        return null;
    }
}
