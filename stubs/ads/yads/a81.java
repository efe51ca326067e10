// Plain stand-in for the ads SDK (obfuscated class yads.a81): only the members the app code names, no ad logic.
package yads;

public class a81 {
}
