// Plain stand-in for the ads SDK (obfuscated class yads.w81): only the members the app code names, no ad logic.
package yads;

public class w81 {
    public static Object a(w81 p0, kw0 p1, String p2) {
        return null;
    }
}
