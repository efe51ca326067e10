// Plain stand-in for the ads SDK (obfuscated class yads.h51): only the members the app code names, no ad logic.
package yads;

import android.net.Uri;

public class h51 {
    public static Object a(h51 p0, u51 p1, s51 p2) {
        return null;
    }

    public static Object a(u51 p0, h51 p1, dt p2, b51 p3, qy1 p4, ou1 p5, Object p6) {
        return null;
    }

    public static Object a(h51 p0, u51 p1, dt p2, b51 p3, ou1 p4, Uri p5) {
        return null;
    }

    public static Object a(u51 p0, h51 p1, dt p2, b51 p3, qy1 p4, ii2 p5) {
        return null;
    }

    public static Object a(h51 p0, u51 p1, dt p2, b51 p3, Object p4) {
        return null;
    }
}
