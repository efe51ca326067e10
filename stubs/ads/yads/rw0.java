// Plain stand-in for the ads SDK (obfuscated class yads.rw0): only the members the app code names, no ad logic.
package yads;

public class rw0 {
}
