// Plain stand-in for the ads SDK (obfuscated class yads.hy3): only the members the app code names, no ad logic.
package yads;

import java.util.List;

public class hy3 {
    public static Object a(hy3 p0, b81 p1, List p2) {
        return null;
    }
}
