// Plain stand-in for the ads SDK (obfuscated class yads.x91): only the members the app code names, no ad logic.
package yads;

public class x91 {
    public static Object a(x91 p0, ky1 p1, qy1 p2, long p3) {
        return null;
    }
}
