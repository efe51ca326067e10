// Plain stand-in for the ads SDK (obfuscated class yads.g05): only the members the app code names, no ad logic.
package yads;

import android.widget.TextView;
import org.json.JSONObject;

public class g05 {
    public static Object a(TextView p0, my1 p1, my1 p2, my1 p3, qy1 p4, JSONObject p5) {
        return null;
    }
}
