// Plain stand-in for the ads SDK (obfuscated class yads.c41): only the members the app code names, no ad logic.
package yads;

public class c41 {
    public static Object a(c41 p0, ef1 p1, dt p2, z31 p3, Object p4) {
        return null;
    }

    public static Object a(ef1 p0, hy0 p1, dt p2, Object p3) {
        return null;
    }
}
