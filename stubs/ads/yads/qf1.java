// Plain stand-in for the ads SDK (obfuscated class yads.qf1): only the members the app code names, no ad logic.
package yads;

public class qf1 {
    public static Object a(qy1 p0, String p1, of1 p2) {
        return null;
    }
}
