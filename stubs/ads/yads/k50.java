// Plain stand-in for the ads SDK (obfuscated class yads.k50): only the members the app code names, no ad logic.
package yads;

public class k50 {
    public static Object a(k50 p0) {
        return null;
    }
}
