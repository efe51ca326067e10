// Plain stand-in for the ads SDK (obfuscated class yads.a21): only the members the app code names, no ad logic.
package yads;

public class a21 {
    public static Object a(Object p0) {
        return null;
    }
}
