// Plain stand-in for the ads SDK (obfuscated class yads.hq0): only the members the app code names, no ad logic.
package yads;

import android.view.MotionEvent;
import android.view.View;
import java.util.List;

public class hq0 {
    public static Object a(View.OnClickListener p0, View p1) {
        return null;
    }

    public static Object a(View p0, my1 p1, dt p2, hq0 p3, List p4) {
        return null;
    }

    public static Object b(hq0 p0, dt p1, View p2, List p3, List p4, View p5, MotionEvent p6) {
        return null;
    }
}
