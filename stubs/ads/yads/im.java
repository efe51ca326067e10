// Plain stand-in for the ads SDK (obfuscated class yads.im): only the members the app code names, no ad logic.
package yads;

public class im {
    public static Object a(im p0) {
        return null;
    }
}
