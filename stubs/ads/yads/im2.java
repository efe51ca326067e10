// Plain stand-in for the ads SDK (obfuscated class yads.im2): only the members the app code names, no ad logic.
package yads;

public class im2 {
    public static Object a(Object p0) {
        return null;
    }

    public static Object a(Object p0, g8 p1) {
        return null;
    }

    public static Object b(Object p0, g8 p1) {
        return null;
    }

    public static Object c(Object p0, g8 p1) {
        return null;
    }
}
