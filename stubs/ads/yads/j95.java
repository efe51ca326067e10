// Plain stand-in for the ads SDK (obfuscated class yads.j95): only the members the app code names, no ad logic.
package yads;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

public class j95 {
    public static Object a(Animation p0, Animation p1, View p2, MotionEvent p3) {
        return null;
    }
}
