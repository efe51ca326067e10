// Plain stand-in for the ads SDK (obfuscated class yads.jo): only the members the app code names, no ad logic.
package yads;

import android.content.Context;

public class jo {
    public static Object a(Context p0, jo p1) {
        return null;
    }
}
