// Plain stand-in for the ads SDK (obfuscated class yads.y51): only the members the app code names, no ad logic.
package yads;

public class y51 {
    public static Object a(y51 p0, tb1 p1, qy1 p2, x51 p3, Object p4) {
        return null;
    }
}
