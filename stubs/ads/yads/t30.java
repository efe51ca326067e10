// Plain stand-in for the ads SDK (obfuscated class yads.t30): only the members the app code names, no ad logic.
package yads;

public class t30 {
    public static Object a(t30 p0) {
        return null;
    }
}
