// Plain stand-in for the ads SDK (obfuscated class yads.tj1): only the members the app code names, no ad logic.
package yads;

import android.util.DisplayMetrics;

public class tj1 {
    public static Object a(y11 p0, bz4 p1, qy1 p2, DisplayMetrics p3, Object p4) {
        return null;
    }
}
