// Plain stand-in for the ads SDK (obfuscated class yads.ta5): only the members the app code names, no ad logic.
package yads;

public class ta5 {
    public static Object a(ta5 p0, String p1, ia5 p2) {
        return null;
    }
}
