// Plain stand-in for the ads SDK (obfuscated class yads.ag): only the members the app code names, no ad logic.
package yads;

public class ag {
}
