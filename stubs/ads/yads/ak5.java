// Plain stand-in for the ads SDK (obfuscated class yads.ak5): only the members the app code names, no ad logic.
package yads;

public class ak5 {
    public static Object a(ak5 p0) {
        return null;
    }
}
