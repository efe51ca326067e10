// Plain stand-in for the ads SDK (obfuscated class yads.sf0): only the members the app code names, no ad logic.
package yads;

public class sf0 {
    public static Object a(sf0 p0) {
        return null;
    }
}
