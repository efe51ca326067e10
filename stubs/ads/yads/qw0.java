// Plain stand-in for the ads SDK (obfuscated class yads.qw0): only the members the app code names, no ad logic.
package yads;

import android.view.View;

public class qw0 {
    public static Object a(qw0 p0, View p1, double p2) {
        return null;
    }

    public static Object a(qw0 p0, View p1, xo0 p2, kw0 p3, qy1 p4, rp1 p5) {
        return null;
    }

    public static Object a(x91 p0, xo0 p1) {
        return null;
    }
}
