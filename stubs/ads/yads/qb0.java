// Plain stand-in for the ads SDK (obfuscated class yads.qb0): only the members the app code names, no ad logic.
package yads;

public class qb0 {
    public static Object a(qb0 p0) {
        return null;
    }
}
