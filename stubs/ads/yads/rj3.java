// Plain stand-in for the ads SDK (obfuscated class yads.rj3): only the members the app code names, no ad logic.
package yads;

public class rj3 {
    public static Object a(Object p0, rj3 p1, qy1 p2, Object p3) {
        return null;
    }
}
