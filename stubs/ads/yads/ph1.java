// Plain stand-in for the ads SDK (obfuscated class yads.ph1): only the members the app code names, no ad logic.
package yads;

import android.util.DisplayMetrics;

public class ph1 {
    public static Object a(vh1 p0, my1 p1, my1 p2, us4 p3, qy1 p4, DisplayMetrics p5, yg1 p6) {
        return null;
    }
}
