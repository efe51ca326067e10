// Plain stand-in for the ads SDK (obfuscated class yads.xt0): only the members the app code names, no ad logic.
package yads;

import java.util.ArrayList;

public class xt0 {
    public static Object a(xt0 p0, xo0 p1, ArrayList p2, Object p3, ia5 p4) {
        return null;
    }
}
