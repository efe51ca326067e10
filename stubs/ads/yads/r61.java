// Plain stand-in for the ads SDK (obfuscated class yads.r61): only the members the app code names, no ad logic.
package yads;

import android.text.Editable;

public class r61 {
    public static Object a(r61 p0, Object p1, Editable p2) {
        return null;
    }
}
