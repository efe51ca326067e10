// Plain stand-in for the ads SDK (obfuscated class yads.rf1): only the members the app code names, no ad logic.
package yads;

import java.util.ArrayList;

public class rf1 {
    public static Object a(vf1 p0, ArrayList p1, pf1 p2, dt p3, int p4) {
        return null;
    }
}
