// Plain stand-in for the ads SDK (obfuscated class yads.fm3): only the members the app code names, no ad logic.
package yads;

public class fm3 {
    public static Object a(u54 p0, qi2 p1, fm3 p2) {
        return null;
    }
}
