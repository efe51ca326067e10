// Plain stand-in for the ads SDK (obfuscated class yads.b91): only the members the app code names, no ad logic.
package yads;

public class b91 {
    public static Object a(b91 p0) {
        return null;
    }
}
