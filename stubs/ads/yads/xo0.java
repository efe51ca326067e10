// Plain stand-in for the ads SDK (obfuscated class yads.xo0): only the members the app code names, no ad logic.
package yads;

public class xo0 {
    public static Object a(Object p0, qy1 p1, dp0 p2) {
        return null;
    }
}
