// Plain stand-in for the ads SDK (obfuscated class yads.q05): only the members the app code names, no ad logic.
package yads;

public class q05 {
    public static Object a(q05 p0) {
        return null;
    }
}
