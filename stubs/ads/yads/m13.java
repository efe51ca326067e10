// Plain stand-in for the ads SDK (obfuscated class yads.m13): only the members the app code names, no ad logic.
package yads;

import android.content.Context;

public class m13 {
    public static Object a(Context p0, String p1, String p2) {
        return null;
    }
}
