// Plain stand-in for the ads SDK (obfuscated class yads.hf4): only the members the app code names, no ad logic.
package yads;

public class hf4 {
    public static Object a(z2_2 p0) {
        return null;
    }

    public static Object a(e74 p0) {
        return null;
    }
}
