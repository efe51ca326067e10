// Plain stand-in for the ads SDK (obfuscated class yads.ky1): only the members the app code names, no ad logic.
package yads;

public class ky1 {
    public static Object a(Object p0, ky1 p1, qy1 p2) {
        return null;
    }

    public static Object a(p30 p0, ky1 p1, iv1 p2, qy1 p3, Object p4) {
        return null;
    }
}
