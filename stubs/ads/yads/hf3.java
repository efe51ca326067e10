// Plain stand-in for the ads SDK (obfuscated class yads.hf3): only the members the app code names, no ad logic.
package yads;

import android.content.Context;

public class hf3 {
    public static Object a(es5 p0, Context p1) {
        return null;
    }
}
