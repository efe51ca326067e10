// Plain stand-in for the ads SDK (obfuscated class yads.lc1): only the members the app code names, no ad logic.
package yads;

public class lc1 {
    public static Object a(lc1 p0) {
        return null;
    }
}
