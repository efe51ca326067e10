// Plain stand-in for the ads SDK (obfuscated class yads.dx0): only the members the app code names, no ad logic.
package yads;

public class dx0 {
    public static Object a(dx0 p0, xw0 p1, qy1 p2, Object p3) {
        return null;
    }
}
