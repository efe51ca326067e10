// Plain stand-in for the ads SDK (obfuscated class yads.tp1): only the members the app code names, no ad logic.
package yads;

import android.view.View;

public class tp1 {
    public static Object a(pg1[] p0, tp1 p1, xo0 p2, qy1 p3, View p4) {
        return null;
    }
}
