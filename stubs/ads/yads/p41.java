// Plain stand-in for the ads SDK (obfuscated class yads.p41): only the members the app code names, no ad logic.
package yads;

import android.net.Uri;

public class p41 {
    public static Object a(p41 p0, s41 p1, xo0 p2, qy1 p3, m41 p4, ou1 p5, Uri p6) {
        return null;
    }

    public static Object a(p41 p0, s41 p1, qy1 p2, my1 p3, my1 p4, Object p5) {
        return null;
    }
}
