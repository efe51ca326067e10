// Plain stand-in for the ads SDK (obfuscated class yads.ih2): only the members the app code names, no ad logic.
package yads;

public class ih2 {
    public static Object a(Object p0, yh2 p1) {
        return null;
    }

    public static Object a(Object p0) {
        return null;
    }
}
