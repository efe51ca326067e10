// Plain stand-in for the ads SDK (obfuscated class yads.ii2): only the members the app code names, no ad logic.
package yads;

public class ii2 {
}
