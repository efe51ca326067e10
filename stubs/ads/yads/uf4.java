// Plain stand-in for the ads SDK (obfuscated class yads.uf4): only the members the app code names, no ad logic.
package yads;

public class uf4 {
    public static Object a(uf4 p0) {
        return null;
    }
}
