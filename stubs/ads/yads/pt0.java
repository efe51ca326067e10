// Plain stand-in for the ads SDK (obfuscated class yads.pt0): only the members the app code names, no ad logic.
package yads;

public class pt0 {
    public static Object a(pt0 p0, Object p1, xo0 p2, String p3, ia5 p4) {
        return null;
    }
}
