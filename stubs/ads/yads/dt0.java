// Plain stand-in for the ads SDK (obfuscated class yads.dt0): only the members the app code names, no ad logic.
package yads;

import java.util.List;
import org.json.JSONArray;

public class dt0 {
    public static Object a(Integer p0, Object p1, List p2) {
        return null;
    }

    public static Object a(Integer p0, xo0 p1, String p2, Object p3, JSONArray p4) {
        return null;
    }

    public static Object a(Integer p0, List p1) {
        return null;
    }
}
