// Plain stand-in for the ads SDK (obfuscated class yads.u41): only the members the app code names, no ad logic.
package yads;

import android.view.View;

public class u41 {
    public static Object a(u41 p0, View p1, qy1 p2, kw0 p3, Object p4) {
        return null;
    }

    public static Object a(x41 p0, my1 p1, qy1 p2, my1 p3, Object p4) {
        return null;
    }
}
