// Plain stand-in for the ads SDK (obfuscated class yads.zp3): only the members the app code names, no ad logic.
package yads;

import android.content.Context;

public class zp3 {
    public static Object a(Context p0, u54 p1) {
        return null;
    }
}
