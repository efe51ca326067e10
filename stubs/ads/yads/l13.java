// Plain stand-in for the ads SDK (obfuscated class yads.l13): only the members the app code names, no ad logic.
package yads;

public class l13 {
    public static Object a(l13 p0) {
        return null;
    }
}
