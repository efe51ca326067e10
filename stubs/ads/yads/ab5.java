// Plain stand-in for the ads SDK (obfuscated class yads.ab5): only the members the app code names, no ad logic.
package yads;

public class ab5 {
    public static Object a(String p0) {
        return null;
    }
}
