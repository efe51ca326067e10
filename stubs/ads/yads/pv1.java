// Plain stand-in for the ads SDK (obfuscated class yads.pv1): only the members the app code names, no ad logic.
package yads;

public class pv1 {
    public static Object a(pv1 p0, yu1 p1) {
        return null;
    }
}
