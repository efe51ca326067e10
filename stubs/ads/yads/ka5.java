// Plain stand-in for the ads SDK (obfuscated class yads.ka5): only the members the app code names, no ad logic.
package yads;

public class ka5 {
    public static Object a(ka5 p0, ra5 p1, String p2) {
        return null;
    }
}
