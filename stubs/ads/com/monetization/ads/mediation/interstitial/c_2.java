// Plain stand-in for the ads SDK (obfuscated class com.monetization.ads.mediation.interstitial.c_2): only the members the app code names, no ad logic.
package com.monetization.ads.mediation.interstitial;

import yads.g62;
import yads.ge3;

public class c_2 {
    public static Object a(g62 p0, c_2 p1, ge3 p2) {
        return null;
    }
}
