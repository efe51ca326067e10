// Plain stand-in for the ads SDK (obfuscated class yads.th2): only the members the app code names, no ad logic.
package yads;

public class th2 {
    public static Object a(th2 p0) {
        return null;
    }
}
