// Plain stand-in for the ads SDK (obfuscated class yads.ag1): only the members the app code names, no ad logic.
package yads;

public class ag1 {
    public static Object a(ag1 p0, fg1 p1, yf1 p2, qy1 p3, Object p4) {
        return null;
    }
}
