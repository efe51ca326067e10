// Plain stand-in for the ads SDK (obfuscated class yads.t61): only the members the app code names, no ad logic.
package yads;

import java.util.ArrayList;
import java.util.List;

public class t61 {
    public static Object a(t61 p0, a81 p1, my1 p2, qy1 p3, my1 p4, Object p5) {
        return null;
    }

    public static Object a(t61 p0, ArrayList p1, a81 p2, xo0 p3, qy1 p4, int p5) {
        return null;
    }

    public static Object a(List p0, Object p1, qy1 p2, t61 p3, dt p4, Object p5) {
        return null;
    }

    public static Object a(o61 p0, qy1 p1, a81 p2, t61 p3, dt p4, Object p5) {
        return null;
    }

    public static Object a(t61 p0, a81 p1, dt p2, o61 p3, o61 p4, int p5) {
        return null;
    }

    public static Object a(o61 p0, qy1 p1, a81 p2, t61 p3, Object p4) {
        return null;
    }

    public static Object a(r71 p0, qy1 p1) {
        return null;
    }
}
