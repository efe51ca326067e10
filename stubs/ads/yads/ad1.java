// Plain stand-in for the ads SDK (obfuscated class yads.ad1): only the members the app code names, no ad logic.
package yads;

public class ad1 {
    public static Object a(Object p0) {
        return null;
    }
}
