// Plain stand-in for the ads SDK (obfuscated class yads.b94): only the members the app code names, no ad logic.
package yads;

public class b94 {
}
