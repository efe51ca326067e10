// Plain stand-in for the ads SDK (obfuscated class yads.yh2): only the members the app code names, no ad logic.
package yads;

public class yh2 {
}
