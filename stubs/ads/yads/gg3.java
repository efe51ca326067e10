// Plain stand-in for the ads SDK (obfuscated class yads.gg3): only the members the app code names, no ad logic.
package yads;

public class gg3 {
    public static Object a(gg3 p0) {
        return null;
    }
}
