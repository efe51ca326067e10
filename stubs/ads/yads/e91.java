// Plain stand-in for the ads SDK (obfuscated class yads.e91): only the members the app code names, no ad logic.
package yads;

import java.util.ArrayList;
import org.json.JSONObject;

public class e91 {
    public static Object a(e91 p0, ArrayList p1, JSONObject p2, q81 p3) {
        return null;
    }
}
