// Plain stand-in for the ads SDK (obfuscated class yads.d75): only the members the app code names, no ad logic.
package yads;

public class d75 {
    public static Object a(Object p0, c75 p1, ia5 p2) {
        return null;
    }

    public static Object a(Object p0, xo0 p1, String p2, d75 p3, dt p4, Object p5) {
        return null;
    }
}
