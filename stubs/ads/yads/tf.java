// Plain stand-in for the ads SDK (obfuscated class yads.tf): only the members the app code names, no ad logic.
package yads;

import android.content.Context;

public class tf {
    public static Object a(ag p0, Context p1) {
        return null;
    }
}
