// Plain stand-in for the ads SDK (obfuscated class yads.kg): only the members the app code names, no ad logic.
package yads;

public class kg {
    public static Object a(gq5 p0, kg p1, String p2) {
        return null;
    }
}
