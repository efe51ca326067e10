// Plain stand-in for the ads SDK (obfuscated class yads.hm2): only the members the app code names, no ad logic.
package yads;

public class hm2 {
    public static Object a(hm2 p0) {
        return null;
    }
}
