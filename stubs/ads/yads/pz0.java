// Plain stand-in for the ads SDK (obfuscated class yads.pz0): only the members the app code names, no ad logic.
package yads;

import android.util.DisplayMetrics;
import android.view.View;

public class pz0 {
    public static Object a(dq1 p0, DisplayMetrics p1, long p2) {
        return null;
    }

    public static Object a(pz0 p0, View p1, yy0 p2, kw0 p3, qy1 p4, qy1 p5, Object p6) {
        return null;
    }
}
