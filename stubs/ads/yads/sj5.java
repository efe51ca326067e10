// Plain stand-in for the ads SDK (obfuscated class yads.sj5): only the members the app code names, no ad logic.
package yads;

import android.view.View;
import android.widget.ImageView;

public class sj5 {
    public static Object a(ImageView p0, View p1) {
        return null;
    }
}
