// Plain stand-in for the ads SDK (obfuscated class yads.cb): only the members the app code names, no ad logic.
package yads;

public class cb {
    public static Object a(cb p0) {
        return null;
    }
}
