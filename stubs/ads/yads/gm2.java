// Plain stand-in for the ads SDK (obfuscated class yads.gm2): only the members the app code names, no ad logic.
package yads;

public class gm2 {
    public static Object a(gm2 p0) {
        return null;
    }
}
