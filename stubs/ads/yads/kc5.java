// Plain stand-in for the ads SDK (obfuscated class yads.kc5): only the members the app code names, no ad logic.
package yads;

public class kc5 {
    public static Object a(kc5 p0, cc5 p1, c4_2 p2, b94 p3) {
        return null;
    }
}
