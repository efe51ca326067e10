// Plain stand-in for the ads SDK (obfuscated class yads.sj1): only the members the app code names, no ad logic.
package yads;

public class sj1 {
    public static Object a(sj1 p0, yj1 p1, long p2) {
        return null;
    }

    public static Object a(sj1 p0, yj1 p1, qy1 p2, kj1 p3, dt p4, Object p5) {
        return null;
    }

    public static Object a(sj1 p0, yj1 p1, qy1 p2, nj1 p3, Object p4) {
        return null;
    }

    public static Object a(oj1 p0, qy1 p1, yy4 p2, Object p3) {
        return null;
    }

    public static Object a(yj1 p0, sj1 p1, oj1 p2, boolean p3) {
        return null;
    }

    public static Object a(uj1 p0, int p1) {
        return null;
    }
}
