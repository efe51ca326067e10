// Plain stand-in for the ads SDK (obfuscated class yads.qi2): only the members the app code names, no ad logic.
package yads;

public class qi2 {
}
