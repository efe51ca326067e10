// Plain stand-in for the ads SDK (obfuscated class yads.y11): only the members the app code names, no ad logic.
package yads;

public class y11 {
}
