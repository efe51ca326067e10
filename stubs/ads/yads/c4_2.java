// Plain stand-in for the ads SDK (obfuscated class yads.c4_2): only the members the app code names, no ad logic.
package yads;

public class c4_2 {
}
