// Plain stand-in for the ads SDK (obfuscated class yads.ro0): only the members the app code names, no ad logic.
package yads;

public class ro0 {
    public static Object a(ro0 p0) {
        return null;
    }
}
