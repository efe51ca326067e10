// Plain stand-in for the ads SDK (obfuscated class yads.np0): only the members the app code names, no ad logic.
package yads;

import android.view.View;

public class np0 {
    public static Object a(np0 p0, View p1, my1 p2, qy1 p3, my1 p4, kw0 p5, Object p6) {
        return null;
    }

    public static Object a(np0 p0, View p1, kw0 p2, boolean p3) {
        return null;
    }
}
