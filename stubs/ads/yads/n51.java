// Plain stand-in for the ads SDK (obfuscated class yads.n51): only the members the app code names, no ad logic.
package yads;

public class n51 {
    public static Object a(Object p0, n51 p1) {
        return null;
    }
}
