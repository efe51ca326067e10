// Plain stand-in for the ads SDK (obfuscated class yads.op4): only the members the app code names, no ad logic.
package yads;

import android.view.View;

public class op4 {
    public static Object a(op4 p0, xo0 p1, qy1 p2, View p3, dp0 p4, pg1 p5, boolean p6) {
        return null;
    }
}
