// Plain stand-in for the ads SDK (obfuscated class yads.sg0): only the members the app code names, no ad logic.
package yads;

import android.graphics.Bitmap;

public class sg0 {
    public static Object a(sg0 p0, Bitmap p1) {
        return null;
    }
}
