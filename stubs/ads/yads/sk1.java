// Plain stand-in for the ads SDK (obfuscated class yads.sk1): only the members the app code names, no ad logic.
package yads;

import android.util.DisplayMetrics;
import java.util.List;

public class sk1 {
    public static Object a(sk1 p0, y91 p1, gg1 p2, qy1 p3, DisplayMetrics p4, nk1 p5, Object p6) {
        return null;
    }

    public static Object a(sk1 p0, y91 p1, ca1 p2, qy1 p3, xo0 p4, Object p5) {
        return null;
    }

    public static Object a(sk1 p0, y91 p1, he1 p2, DisplayMetrics p3, qy1 p4, List p5) {
        return null;
    }
}
