// Plain stand-in for the ads SDK (obfuscated class yads.aa1): only the members the app code names, no ad logic.
package yads;

public class aa1 {
    public static Object a(String p0) {
        return null;
    }
}
