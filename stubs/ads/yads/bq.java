// Plain stand-in for the ads SDK (obfuscated class yads.bq): only the members the app code names, no ad logic.
package yads;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class bq {
    public static Object b(rw0 p0, dt p1, View p2) {
        return null;
    }

    public static Object a(Object p0, GestureDetector p1, View p2, MotionEvent p3) {
        return null;
    }
}
