// Plain stand-in for the ads SDK (obfuscated class yads.f93): only the members the app code names, no ad logic.
package yads;

public class f93 {
    public static Object a(f93 p0) {
        return null;
    }
}
