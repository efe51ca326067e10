// Plain stand-in for the ads SDK (obfuscated class yads.ob3): only the members the app code names, no ad logic.
package yads;

public class ob3 {
    public static Object a(g62 p0, ob3 p1, ge3 p2) {
        return null;
    }
}
