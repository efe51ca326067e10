// Plain stand-in for the ads SDK (obfuscated class yads.vo): only the members the app code names, no ad logic.
package yads;

public class vo {
    public static Object a(vo p0, String p1, String p2, lr p3) {
        return null;
    }
}
