// Plain stand-in for the ads SDK (obfuscated class yads.fh4): only the members the app code names, no ad logic.
package yads;

public class fh4 {
    public static Object a(Object p0, ih4 p1) {
        return null;
    }
}
