// Plain stand-in for the ads SDK (obfuscated class yads.sd1): only the members the app code names, no ad logic.
package yads;

public class sd1 {
    public static Object a(Object p0, s03 p1, ii2 p2) {
        return null;
    }
}
