// Plain stand-in for the ads SDK (obfuscated class yads.hw0): only the members the app code names, no ad logic.
package yads;

import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.List;

public class hw0 {
    public static Object a(hw0 p0, View p1, dt p2, Drawable p3, List p4, List p5, Object p6) {
        return null;
    }

    public static Object a(hw0 p0, View p1, dt p2, Drawable p3, List p4, Object p5) {
        return null;
    }
}
