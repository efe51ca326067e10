// Plain stand-in for the ads SDK (obfuscated class yads.kw0): only the members the app code names, no ad logic.
package yads;

public class kw0 {
}
