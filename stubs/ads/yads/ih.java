// Plain stand-in for the ads SDK (obfuscated class yads.ih): only the members the app code names, no ad logic.
package yads;

public class ih {
    public static Object a(ih p0) {
        return null;
    }
}
