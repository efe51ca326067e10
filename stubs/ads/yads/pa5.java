// Plain stand-in for the ads SDK (obfuscated class yads.pa5): only the members the app code names, no ad logic.
package yads;

public class pa5 {
    public static Object a(pa5 p0, Object p1, ia5 p2) {
        return null;
    }
}
