// Plain stand-in for the ads SDK (obfuscated class yads.g32): only the members the app code names, no ad logic.
package yads;

public class g32 {
    public static Object a(g32 p0) {
        return null;
    }
}
