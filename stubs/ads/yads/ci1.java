// Plain stand-in for the ads SDK (obfuscated class yads.ci1): only the members the app code names, no ad logic.
package yads;

import java.util.List;

public class ci1 {
    public static Object a(ci1 p0, ii1 p1, dt p2, qy1 p3, List p4) {
        return null;
    }

    public static Object a(ci1 p0, xo0 p1, qy1 p2, List p3, ii1 p4) {
        return null;
    }
}
