// Plain stand-in for the ads SDK (obfuscated class yads.kh0): only the members the app code names, no ad logic.
package yads;

public class kh0 {
    public static Object a(kh0 p0) {
        return null;
    }
}
